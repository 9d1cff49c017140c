package unnamed

/**
 * One live channel: a row of the live list and what the player opens. An M3U list gives the name,
 * url, logo, group and request headers; an Xtream list also gives contentId ("x:<stream id>"), which
 * the programme guide needs. id keys favourites, the last channel and the guide caches; variants are
 * the other versions of the same channel (regions, qualities) that the channel panel offers.
 */
data class ChannelEntry @JvmOverloads constructor(
    @JvmField val name: String,
    @JvmField val url: String,
    @JvmField val logo: String? = null,
    @JvmField val group: String? = null,
    @JvmField val userAgent: String? = null,
    @JvmField val referer: String? = null,
    @JvmField val contentId: String? = null,
    @JvmField val id: String = contentId ?: url,
    @JvmField val displayName: String = name,
    @JvmField val variants: List<ChannelEntry> = emptyList(),
) {
    /** The Xtream stream id behind contentId, or null for a channel from an M3U list. */
    val streamId: String?
        get() = contentId?.takeIf { it.startsWith("x:") }?.substring(2)

    /** True for this channel's id and for the id of any of its variants. */
    fun hasId(other: String): Boolean = id == other || variants.any { it.id == other }

    companion object {
        @JvmStatic
        fun copyWithSubChannels(channel: ChannelEntry, variants: List<ChannelEntry>) = channel.copy(variants = variants)
    }
}
