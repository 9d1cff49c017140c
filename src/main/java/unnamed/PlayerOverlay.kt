package unnamed

import kotlin.Unit
import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.CancellationException

/**
 * The player surface over the whole screen for a playback: the video of player, with source's
 * name (and a spinner) until its first frame shows and the player's message while it reconnects;
 * content (the controls, PlaybackPanel) draws on top with the player as receiver. Leaving stops
 * the stream (the panel inside has written its progress by then).
 */
@Composable
fun PlayerOverlay(source: ChannelEntry, player: ChannelPlayer, content: @Composable ChannelPlayer.() -> Unit) {
    DisposableEffect(player) {
        onDispose { player.stop() }
    }
    val firstFrame = remember(source) { mutableStateOf(false) }
    DisposableEffect(player, source) {
        val listener = object : Player.Listener {
            override fun onRenderedFirstFrame() {
                if (player.currentChannel == source) firstFrame.value = true
            }
        }
        player.player.addListener(listener)
        onDispose { player.player.removeListener(listener) }
    }
    val viewFactory = remember(player) { PlayerViewFactory(player, 3) }
    val viewBinder = remember(player) { PlayerViewFactory(player, 4) }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        AndroidView(
            factory = { viewFactory.invoke(it) as PlayerView },
            modifier = Modifier.fillMaxSize(),
            // The surface goes back to the player's other views (the live card) when the overlay closes.
            onRelease = { it.player = null },
            update = { viewBinder.invoke(it) },
        )
        val message = player.title
        if (!firstFrame.value || message != null) {
            Column(
                Modifier.align(Alignment.Center).widthIn(max = 640.dp).padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (!firstFrame.value) {
                    Text(
                        source.displayName, color = AppColors.Text, fontSize = TextScale.Heading,
                        fontWeight = FontWeight.Bold, textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier.height(18.dp))
                    CircularProgressIndicator(color = AppColors.Accent, modifier = Modifier.size(36.dp))
                }
                if (message != null) {
                    Spacer(Modifier.height(14.dp))
                    Text(message, color = AppColors.Muted, fontSize = TextScale.Body, textAlign = TextAlign.Center)
                }
            }
        }
        player.content()
    }
}

/**
 * The controls of the playback shown in PlayerOverlay: reads the intro and credits settings
 * ("skipIntro", "autoSkipIntro", "skipCredits") and draws the player for it (SettingsPanelLambda,
 * which holds the body of this lambda). playbackState changes to another playback (zapping, the
 * next episode) or to null (leaving).
 */
@Composable
fun ChannelPlayer.PlaybackPanel(
    playback: ChannelSettings,
    preferences: SharedPreferences,
    home: Home,
    playbackState: MutableState<ChannelSettings?>,
) {
    val panel = remember(playback, preferences, home, playbackState) {
        SettingsPanelLambda(playback, preferences, home, playbackState)
    }
    panel.invoke(this, currentComposer, 0)
}

/**
 * The title block of a film or episode in the player: the film's name; for an episode the
 * series' name over "T1 · E3 — title" (from the series' episodes, loaded when the detail page has
 * not).
 */
@Composable
fun ColumnScope.PlaybackTitle(home: Home, availability: ChannelAvailability) {
    val media = availability.epg
    Text(media.name, color = AppColors.Text, fontSize = TextScale.Heading, fontWeight = FontWeight.Bold)
    val programInfo = media.episode ?: return
    val episode by produceState<Episode?>(null, media) {
        val session = home.state.account ?: return@produceState
        value = try {
            findEpisode(loadSeriesInfo(home.state, session, media.id), availability)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }
    val current = episode
    val label = if (current != null) {
        "T${current.season} · E${current.number}" + current.title.takeIf { it.isNotBlank() }?.let { " — $it" }.orEmpty()
    } else {
        "Temporada ${programInfo.seasonId}"
    }
    Text(label, color = AppColors.Muted, fontSize = TextScale.Body, modifier = Modifier.padding(top = 4.dp))
}
