/*
 * The film and episode player's drawing parts (controls, ▼ menu, skip button, credits countdown,
 * "Você ainda está assistindo?", messages, the live info card) and small helpers of
 * drawPlayerOverlay (PlayerUi.kt).
 */
package unnamed

import kotlin.Unit
import android.content.SharedPreferences
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/** The "start,end" intro marked on this video ("Abertura salva neste vídeo"), if any. */
internal fun readSavedIntro(prefs: SharedPreferences, key: String): IntroTimestamps? {
    val parts = prefs.getString(key, null)?.split(',') ?: return null
    val start = parts.getOrNull(0)?.trim()?.toLongOrNull() ?: return null
    val end = parts.getOrNull(1)?.trim()?.toLongOrNull() ?: return null
    return if (start >= 0L && end > start) IntroTimestamps(start, end, false) else null
}

/** The intro of looked-up segments as a range, when both ends are known and in order. */
internal fun introOf(segments: Segments?): IntroTimestamps? {
    val start = segments?.introStart ?: return null
    val end = segments.introEnd ?: return null
    return if (end > start) IntroTimestamps(start, end, false) else null
}

/** Writes the progress; watched to the end (or ended) counts as the whole duration. */
internal fun recordProgress(
    saveProgress: ((Long, Long) -> Unit)?,
    position: State<Long>,
    duration: State<Long>,
    watchedToEnd: State<Boolean>,
    ended: State<Boolean>,
) {
    val length = duration.value
    if (saveProgress == null || length <= 0L) return
    saveProgress(if (watchedToEnd.value || ended.value) length else position.value, length)
}

/**
 * Looks up the neighbouring episode once: checked is set when the answer is known (found or
 * none), and stays unset after a failure so that choosing it in the menu looks again.
 */
internal suspend fun loadNeighbour(
    load: (suspend () -> ChannelSettings?)?,
    result: MutableState<in ChannelSettings?>,
    checked: MutableState<in Boolean>,
): ChannelSettings? {
    if (load == null) {
        checked.value = true
        return null
    }
    return try {
        load().also {
            result.value = it
            checked.value = true
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("SynapsePlayer", "episódio vizinho: ${e.javaClass.simpleName}: ${e.message}")
        null
    }
}

/** The live channel's info card (number, name, badge, star, clock) while it is shown. */
@Composable
internal fun BoxScope.LiveChannelInfo(
    channel: ChannelEntry,
    number: Int,
    visible: Boolean,
    favoritesVersion: Int,
    isFavorite: (ChannelEntry) -> Boolean,
    guideAvailable: Boolean,
) {
    val now by produceState(System.currentTimeMillis()) {
        while (true) {
            delay(30_000)
            value = System.currentTimeMillis()
        }
    }
    AnimatedVisibility(visible, enter = fadeIn(), exit = fadeOut(), modifier = Modifier.align(Alignment.BottomCenter)) {
        // favoritesVersion changes when a key toggles the star, so the card reads it again.
        val favorite = remember(channel, favoritesVersion) { isFavorite(channel) }
        ChannelComposables.ChannelDetails(
            channel, number, favorite, emptyList<Any>(), now, null, guideAvailable, false,
            Modifier.fillMaxWidth().padding(32.dp), currentComposer, 0,
        )
    }
}

/**
 * The film or episode controls: title at the top; at the bottom the ▼ menu (when open), the
 * progress bar with the times and "faltam N min", and the key hints.
 */
@Composable
internal fun VideoControls(
    entry: ChannelEntry,
    title: (@Composable ColumnScope.() -> Unit)?,
    position: Long,
    duration: Long,
    paused: Boolean,
    steps: List<PlayerMenuAction>,
    menuIndex: Int,
    markStart: Long?,
    available: (PlayerMenuAction) -> Boolean,
) {
    Box(Modifier.fillMaxSize()) {
        Column(
            Modifier.fillMaxWidth().align(Alignment.TopStart)
                .background(Brush.verticalGradient(listOf(Color(0xCC000000), Color.Transparent)))
                .padding(horizontal = 48.dp, vertical = 32.dp),
        ) {
            if (title != null) title() else Text(entry.name, color = AppColors.Text, fontSize = TextScale.Heading, fontWeight = FontWeight.Bold)
            if (markStart != null) {
                Text(
                    "Início da abertura marcado em ${formatDuration(markStart)}. No fim dela, use ▼ e a bandeira de novo.",
                    color = AppColors.Accent, fontSize = TextScale.Small, modifier = Modifier.padding(top = 8.dp),
                )
            }
        }
        if (paused) {
            Canvas(Modifier.align(Alignment.Center).size(72.dp)) {
                val bar = size.width * 0.28f
                drawRect(Color.White, topLeft = Offset(size.width * 0.14f, 0f), size = Size(bar, size.height))
                drawRect(Color.White, topLeft = Offset(size.width * 0.58f, 0f), size = Size(bar, size.height))
            }
        }
        Column(
            Modifier.fillMaxWidth().align(Alignment.BottomStart)
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color(0xE6000000))))
                .padding(horizontal = 48.dp, vertical = 28.dp),
        ) {
            if (menuIndex >= 0) {
                PlayerMenu(steps, menuIndex, markStart != null, available)
                Spacer(Modifier.height(18.dp))
            }
            ProgressBar(position, duration)
            Spacer(Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    formatDuration(position) + if (duration > 0L) " / " + formatDuration(duration) else "",
                    color = AppColors.Text, fontSize = TextScale.Small,
                )
                Spacer(Modifier.weight(1f))
                if (duration > 0L) {
                    val minutesLeft = ((duration - position).coerceAtLeast(0L) + 59_999L) / 60_000L
                    Text("Faltam $minutesLeft min", color = AppColors.Muted, fontSize = TextScale.Small)
                }
            }
            Spacer(Modifier.height(10.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(18.dp)) {
                ChannelComposables.KeyHint("OK", if (paused) "Continuar" else "Pausar", currentComposer, 0)
                ChannelComposables.KeyHint("◀ ▶", "10 s", currentComposer, 0)
                ChannelComposables.KeyHint("▼", "Menu", currentComposer, 0)
                ChannelComposables.KeyHint("Voltar", "Sair", currentComposer, 0)
            }
        }
    }
}

/** The progress of the video as a bar (with its range for accessibility). */
@Composable
internal fun ProgressBar(position: Long, duration: Long) {
    val fraction = if (duration > 0L) (position.toFloat() / duration).coerceIn(0f, 1f) else 0f
    Box(
        Modifier.fillMaxWidth().height(6.dp).clip(RoundedCornerShape(3.dp)).background(AppColors.progressTrack)
            .semantics { progressBarRangeInfo = ProgressBarRangeInfo(fraction, 0f..1f) },
    ) {
        Box(Modifier.fillMaxWidth(fraction).height(6.dp).background(AppColors.Accent))
    }
}

internal fun PlayerMenuAction.label(marking: Boolean): String = when (this) {
    PlayerMenuAction.Previous -> "Anterior"
    PlayerMenuAction.Restart -> "Recomeçar"
    PlayerMenuAction.Next -> "Próximo"
    PlayerMenuAction.MarkOpening -> if (marking) "Marcar fim da abertura" else "Marcar abertura"
    PlayerMenuAction.TestSkip -> "Testar pulo"
}

/** The ▼ menu: one icon per action (IconDrawer's glyphs), the selected one framed and named. */
@Composable
internal fun PlayerMenu(steps: List<PlayerMenuAction>, selectedIndex: Int, marking: Boolean, available: (PlayerMenuAction) -> Boolean) {
    Column {
        Row(horizontalArrangement = Arrangement.spacedBy(14.dp), verticalAlignment = Alignment.CenterVertically) {
            steps.forEachIndexed { index, action ->
                val focused = index == selectedIndex
                val enabled = available(action)
                val color = when {
                    focused -> AppColors.OnFocus
                    enabled -> AppColors.Text
                    else -> AppColors.Muted.copy(alpha = 0.45f)
                }
                val drawer = remember(action, color) { IconDrawer(2, color.value.toLong(), action) }
                Box(
                    Modifier.size(52.dp).clip(RoundedCornerShape(12.dp))
                        .background(if (focused) AppColors.FocusFill else AppColors.Card.copy(alpha = 0.7f))
                        .border(1.dp, if (focused) AppColors.FocusFill else AppColors.Border, RoundedCornerShape(12.dp))
                        .semantics(mergeDescendants = true) {
                            contentDescription = action.label(marking)
                            selected = focused
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Canvas(Modifier.size(26.dp)) { drawer.invoke(this) }
                }
            }
        }
        steps.getOrNull(selectedIndex)?.let { action ->
            Text(
                action.label(marking) + if (available(action)) "" else " (indisponível)",
                color = AppColors.Text, fontSize = TextScale.Body, modifier = Modifier.padding(top = 10.dp),
            )
        }
    }
}

/** "Pular abertura" (OK), while the position is inside a known intro. */
@Composable
internal fun SkipIntroButton(testing: Boolean, modifier: Modifier) {
    Row(
        modifier.clip(RoundedCornerShape(10.dp)).background(AppColors.FocusFill).padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("OK", color = AppColors.OnFocus, fontSize = TextScale.Caption, fontWeight = FontWeight.Bold)
        Spacer(Modifier.width(10.dp))
        Text(if (testing) "Pular abertura (teste)" else "Pular abertura", color = AppColors.OnFocus, fontSize = TextScale.Body, fontWeight = FontWeight.SemiBold)
    }
}

/** The credits countdown: the next episode, or (a film) back to the catalogue, in N s. */
@Composable
internal fun CreditsCountdown(isEpisode: Boolean, seconds: Int, modifier: Modifier) {
    Column(
        modifier.widthIn(max = 420.dp).clip(RoundedCornerShape(12.dp)).background(AppColors.Card.copy(alpha = 0.92f))
            .padding(20.dp),
    ) {
        Text(
            if (isEpisode) "Próximo episódio em $seconds s" else "Voltando ao catálogo em $seconds s",
            color = AppColors.Text, fontSize = TextScale.Body, fontWeight = FontWeight.SemiBold,
        )
        Spacer(Modifier.height(10.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(18.dp)) {
            ChannelComposables.KeyHint("OK", if (isEpisode) "Pular créditos e ir para o próximo" else "Pular créditos", currentComposer, 0)
        }
    }
}

/** "Você ainda está assistindo?" after two hours without keys: ◀ continue, ▶ leave, OK chooses. */
@Composable
internal fun BoxScope.StillWatchingPrompt(choice: Int) {
    Box(Modifier.fillMaxSize().background(Color(0xB3000000)))
    Column(
        Modifier.align(Alignment.Center).clip(RoundedCornerShape(14.dp)).background(AppColors.Card).padding(28.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Você ainda está assistindo?", color = AppColors.Text, fontSize = TextScale.Heading, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        Text("Pausamos depois de 2 horas sem usar o controle.", color = AppColors.Muted, fontSize = TextScale.Small)
        Spacer(Modifier.height(20.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            listOf("Continuar assistindo", "Sair").forEachIndexed { index, label ->
                val focused = index == choice
                Text(
                    label, color = if (focused) AppColors.OnFocus else AppColors.Text, fontSize = TextScale.Body,
                    modifier = Modifier.clip(RoundedCornerShape(10.dp))
                        .background(if (focused) AppColors.FocusFill else AppColors.CardRaised)
                        .semantics { selected = focused }
                        .padding(horizontal = 22.dp, vertical = 10.dp),
                )
            }
        }
    }
}

/** A short message at the top of the player (saved marks, reminders, episode lookups). */
@Composable
internal fun BoxScope.StatusToast(message: String?) {
    AnimatedVisibility(message != null, enter = fadeIn(), exit = fadeOut(), modifier = Modifier.align(Alignment.TopCenter).padding(top = 36.dp)) {
        Text(
            message.orEmpty(), color = AppColors.Text, fontSize = TextScale.Body,
            modifier = Modifier.clip(RoundedCornerShape(10.dp)).background(AppColors.Card.copy(alpha = 0.94f))
                .padding(horizontal = 20.dp, vertical = 12.dp),
        )
    }
}
