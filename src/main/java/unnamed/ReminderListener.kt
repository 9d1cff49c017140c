package unnamed

/** Opens what a reminder points at when the user picks its popup (Enter/Center). */
fun interface ReminderListener {
    fun onReminderSelected(reminder: Reminder)
}
