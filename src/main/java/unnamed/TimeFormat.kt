@file:JvmName("TimeFormat")

package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A time of day as the screens show it, "HH:mm" (24 h, device time zone). Kotlin screens call it
 * formatClock; the Java screens call it TimeFormat.format.
 */
@JvmName("format")
fun formatClock(timeMs: Long): String = SimpleDateFormat("HH:mm", Locale("pt", "BR")).format(Date(timeMs))
