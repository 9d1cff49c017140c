package unnamed

/**
 * One programme of a channel's guide, times in epoch milliseconds.
 */
data class EpgProgram(
    @JvmField val title: String,
    @JvmField val description: String?,
    @JvmField val start: Long,
    @JvmField val end: Long,
) {
    /** Whether the programme is on at [now]: from its start (inclusive) to its end (exclusive). */
    fun isAiring(now: Long): Boolean = now in start until end

    /** The elapsed fraction of the programme at [now], from 0 to 1. */
    fun progress(now: Long): Float =
        if (end <= start) 0f else ((now - start).toFloat() / (end - start)).coerceIn(0f, 1f)
}
