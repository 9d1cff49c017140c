package unnamed

/**
 * A film, or an episode of a series, as the watch history, the player and the backdrop cache know
 * it: the film's or the series' id and name, poster, the file extension of what is played, and
 * which episode (null for a film). Java callers also call it ChannelEpg (`programInfo` = episode).
 */
data class MediaItem(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val poster: String?,
    @JvmField val ext: String?,
    @JvmField val episode: ProgramInfo?,
) {
    /** The watch-history key: "movie:<id>" for a film, "series:<id>" for a series (its latest episode). */
    fun resumeKey(): String = (if (episode == null) "movie:" else "series:") + id

    /** The backdrop key ("bd:<key>" in prefs): the film, or the episode of the series. */
    fun cacheKey(): String = if (episode == null) resumeKey() else resumeKey() + ":" + episode.episodeId
}

/** The episode of a series entry: its season and the episode's id (the id of its stream). */
data class ProgramInfo(@JvmField val seasonId: Int, @JvmField val episodeId: String)
