package unnamed

/**
 * One playback as the root screen holds it: live channels
 * (channelMode, the list shown and the one selected) or a film/episode (a one-entry list, with
 * availability telling what it is and where to start).
 */
data class ChannelSettings(
    @JvmField val channelMode: Boolean,
    @JvmField val availability: ChannelAvailability?,
    @JvmField val channels: List<ChannelEntry>,
    @JvmField val selectedIndex: Int,
) {
    /** What the overlay plays: the selected channel, or the film's or episode's stream. */
    val source: ChannelEntry get() = channels[selectedIndex]
}

/** The film or episode of a playback (epg) and the position to start from (ms). */
data class ChannelAvailability(@JvmField val epg: MediaItem, @JvmField val position: Long)

/** A request to open a title of the watch history: its id, and the position used when it has none saved. */
data class ChannelRequest(@JvmField val channelId: String, @JvmField val fallbackPosition: Long)
