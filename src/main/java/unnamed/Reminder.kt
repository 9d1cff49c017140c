package unnamed

/**
 * A programme reminder set from the EPG list: the channel, the programme's title, its start and
 * end (epoch ms) and how long before the start it pops up. Saved in "reminders_v1" as
 * {k: channelId, n: channelName, t: title, s: startAt, e: endAt, l: leadTime, g: group}.
 */
data class Reminder(
    @JvmField val channelId: String,
    @JvmField val channelName: String,
    @JvmField val title: String,
    @JvmField val startAt: Long,
    @JvmField val endAt: Long,
    @JvmField val leadTime: Long,
    @JvmField val group: String?,
)
