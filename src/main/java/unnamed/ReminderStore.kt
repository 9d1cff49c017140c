package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import org.json.JSONArray
import org.json.JSONObject

/**
 * The programme reminders of the process.
 * [reminders] are the pending ones, kept in prefs "reminders_v1"; the 15-second sweep
 * (CacheSweeper) moves the first due one into [reminderState], which the popup shows;
 * [listener] opens it.
 */
object ReminderStore {
    /** Set once per process by MainActivity.onCreate, before the saved reminders are restored. */
    lateinit var preferences: SharedPreferences

    @JvmField
    val reminders: SnapshotStateList<Reminder> = mutableStateListOf()

    /** The reminder on screen, or null. */
    @JvmField
    val reminderState: MutableState<Reminder?> = mutableStateOf(null)

    @JvmField
    var listener: ReminderListener? = null

    /** Writes the pending reminders to "reminders_v1" (a null group is left out). */
    @JvmStatic
    fun save() {
        val array = JSONArray()
        for (reminder in reminders) {
            val item = JSONObject()
            item.put("k", reminder.channelId)
            item.put("n", reminder.channelName)
            item.put("t", reminder.title)
            item.put("s", reminder.startAt)
            item.put("e", reminder.endAt)
            item.put("l", reminder.leadTime)
            item.put("g", reminder.group)
            array.put(item)
        }
        preferences.edit().putString("reminders_v1", array.toString()).apply()
    }
}
