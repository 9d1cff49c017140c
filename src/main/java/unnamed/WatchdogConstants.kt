package unnamed

/**
 * The player's inactivity count: milliseconds of playback since the last key press.
 * PlayerWatchdog adds its 100 ms ticks while a video plays and pauses it at two hours;
 * PlayerKeyHandler sets it back to 0 on every press.
 */
object WatchdogConstants {
    @JvmField
    var idleSince: Long = 0L
}
