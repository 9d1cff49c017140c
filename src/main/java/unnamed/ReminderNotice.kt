/*
 * Builds the card text from the time left until reminder.startAt. The layout is a dark rounded
 * column holding a status line, the title (at most two lines), the channel name (one line) and the
 * key hint. Nothing is remembered here, so the text changes only as now changes.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The reminder popup's card (drawn by NoticeContent): when the programme starts, its title and
 * channel, and the keys MainActivity.dispatchKeyEvent answers (OK opens the channel, Back closes).
 * [now] is the popup's clock, kept current by TimeoutBlock kind 21.
 */
@Composable
fun ReminderNotice(reminder: Reminder, now: Long) {
    val left = reminder.startAt - now
    val start = when {
        // Rounds up to whole minutes: 90000 ms left gives (90000 + 59999) / 60000 = 2 min, and
        // exactly 60000 gives 1 min.
        left >= 60_000L -> "Começa em ${(left + 59_999L) / 60_000L} min"
        // Under a minute, the time is shown in whole seconds rounded up, so 1500 ms gives 2 s. At
        // or past the start, including a negative left, the programme is shown as on air.
        left > 0L -> "Começa em ${(left + 999L) / 1000L} s"
        else -> "No ar agora"
    }
    Column(
        Modifier
            .widthIn(max = 420.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(Color(0xF00B0D13))
            .padding(horizontal = 22.dp, vertical = 16.dp),
    ) {
        Text("Lembrete · $start", color = Color(0xFFE8DFC8), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(6.dp))
        Text(
            reminder.title,
            color = Color(0xFFF4F0E6),
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(Modifier.height(2.dp))
        Text(reminder.channelName, color = Color(0xFFA9A396), fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Spacer(Modifier.height(10.dp))
        Text("OK para assistir · Voltar para fechar", color = Color(0xFF8A8478), fontSize = 13.sp)
    }
}
