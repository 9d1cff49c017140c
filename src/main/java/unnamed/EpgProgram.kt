package unnamed

/**
 * One programme of a channel's guide, times in epoch milliseconds. The guide code also calls it
 * StreamEntry, ProgramEntry, EpgEntry and EpgItem.
 */
data class EpgProgram(
    @JvmField val title: String,
    @JvmField val description: String?,
    @JvmField val start: Long,
    @JvmField val end: Long,
)
