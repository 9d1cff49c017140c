/*
 * Watches a playing ChannelPlayer every 100 ms and drives idle auto-pause, the intro skip and the
 * credits countdown through shared Compose states. Each round reads position and duration, adds to
 * the idle time when autoSkip is set, and asks introSkipTarget for a target once the player is
 * ready. It then either skips the opening through skipOpening or publishes the target to
 * introResult. creditsReached next decides whether the credits have begun, which starts
 * skipCounter at 10 or resets it to 0. The loop returns as soon as the player stops playing.
 */
package unnamed

import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

class PlayerWatchdog(
    private val model: ChannelPlayer,
    private val autoSkip: Boolean,
    private val introSkipEnabled: Boolean,
    private val nextEpisodeEnabled: Boolean,
    private val pausedState: AnyMutableState,
    private val pauseOnIdle: AnyMutableState,
    private val idleCounter: MutableIntState,
    private val retryCounter: MutableIntState,
    private val hasIntroData: Boolean,
    private val introStartState: AnyMutableState,
    private val introEndState: AnyMutableState,
    private val skipState: AnyMutableState,
    private val playbackProgress: AnyMutableState,
    private val controlsVisible: AnyMutableState,
    private val introResult: AnyMutableState,
    private val watchState: AnyMutableState,
    private val hasCredits: Boolean,
    private val seekState: AnyMutableState,
    private val lastPosition: AnyMutableState,
    private val bufferState: AnyMutableState,
    private val lagState: AnyMutableState,
    private val timeState: AnyMutableState,
    private val pendingSeek: AnyMutableState,
    private val skipCounter: MutableIntState,
    private val nextEpisodeState: AnyMutableState,
    private val nextEpisodeInfo: AnyMutableState,
) {
    suspend fun invoke(flag: Boolean) {
        // A false flag starts no watching at all.
        if (!flag) {
            return
        }

        delay(100)

        while (true) {

            // The loop ends once isPlaying turns false, such as on pause, buffering or the idle
            // pause below.
            if (!model.player.isPlaying()) {
                return
            }
            val position: Long = model.player.currentPosition
            // an unset duration counts as zero
            val duration = model.player.duration.takeIf { it != -9223372036854775807L } ?: 0L

            if (autoSkip) {
                if (!readFlag(pausedState)) {
                    // idleSince lives on WatchdogConstants, not on this instance, so it keeps
                    // counting across runs of this loop.
                    WatchdogConstants.idleSince += 100L
                    // pauses after two hours without interaction
                    if (WatchdogConstants.idleSince >= 7_200_000L) {
                        val player: ExoPlayer = model.player
                        // Dropping playWhenReady makes isPlaying false, so the next round returns.
                        player.setPlayWhenReady(false)
                        pauseOnIdle.value = true
                        pausedState.value = true
                        idleCounter.intValue = 0
                        // A negative retryCounter is what the skip branch below requires.
                        retryCounter.intValue = -1
                        // Integer minutes, so 7,200,000 ms logs 120.
                        val idleMinutes = WatchdogConstants.idleSince / 60_000L
                        Log.i("SynapsePlayer", "ainda assistindo? pausado após $idleMinutes min sem interação")
                    }
                }
            }

            // Until the player is ready, skipTarget stays null, which also clears introResult below.
            val skipTarget = if (model.player.playbackState == Player.STATE_READY) {
                introSkipTarget(hasIntroData, introStartState, introEndState, skipState, position, duration)
            } else {
                null
            }

            // set when the intro was skipped here, which leaves introResult untouched
            var skipped = false
            // An automatic skip needs the feature on, progress and controls hidden, a negative
            // retryCounter, no pause flag and a player still playing.
            if (skipTarget != null && introSkipEnabled) {

                if (!(playbackProgress.value as Boolean) &&
                    !(controlsVisible.value as Boolean)
                ) {

                    if (retryCounter.intValue < 0) {

                        if (!readFlag(pausedState)) {

                            if (model.player.isPlaying()) {
                                skipOpening(
                                    model,
                                    hasIntroData,
                                    introStartState,
                                    introEndState,
                                    skipState,
                                    introResult,
                                    controlsVisible,
                                    playbackProgress,
                                    watchState,
                                    true
                                )

                                skipped = true
                            }
                        }
                    }
                }
            }

            // When no skip happened, the target is published, or cleared when there is none.
            if (!skipped) {
                // The target is shown only when credits data exist or the controls are visible.
                val shouldShowIntro = (hasCredits || controlsVisible.value as Boolean) && skipTarget != null
                introResult.value = if (shouldShowIntro) skipTarget else null
            }

            val inCredits = creditsReached(
                autoSkip,
                seekState,
                lastPosition,
                bufferState,
                lagState,
                timeState,
                pendingSeek,
                position,
                duration
            )

            // Leaving the credits cancels a running countdown by setting it back to 0.
            if (!inCredits && skipCounter.intValue > 0) {
                skipCounter.intValue = 0

            } else if (inCredits && nextEpisodeEnabled && !(nextEpisodeState.value as Boolean)) {
                // The countdown starts only from 0. Without autoSkip it always starts. With
                // autoSkip it starts only when next-episode info is known.
                if (skipCounter.intValue == 0) {
                    if (!autoSkip || nextEpisodeInfo.value != null) {
                        retryCounter.intValue = -1
                        skipCounter.intValue = 10
                    }
                }
            }

            delay(100L)
        }
    }
}
