package unnamed

/**
 * The orders the player key handler sorts with (a merged comparator class): kind 13 puts a
 * channel's versions (regions, qualities) in name order, ignoring case; kind 14 puts the programme
 * reminders in start order.
 */
class PlayerListComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        if (kind == 14) {
            (a as Reminder).startAt.compareTo((b as Reminder).startAt)
        } else {
            String.CASE_INSENSITIVE_ORDER.compare((a as ChannelEntry).name, (b as ChannelEntry).name)
        }
}
