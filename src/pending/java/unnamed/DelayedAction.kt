/*
 * Runs one of three actions on target, picked by caseIndex. It submits delayMs to a
 * PlaybackSource's controller, applies it as a PackedOffset to a MediaRepository, or waits delayMs
 * and sends a MediaNotification to a ListenerHolder's listener. The public constructor always
 * picks the third.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedAction(
    private val target: Any,
    private val delayMs: Long,
    private val caseIndex: Int
) {
    constructor(delayMs: Long, holder: ListenerHolder) : this(holder, delayMs, 2)

    suspend fun invoke() {
        when (caseIndex) {
            0 -> {
                val source = target as PlaybackSource
                source.controller.submit(delayMs)
            }
            1 -> {
                val repository = target as MediaRepository
                MediaRepository.applyOffset(repository, PackedOffset(delayMs), SharedDefaults.defaultSpec)
            }
            else -> {
                // The two waits together last delayMs.
                delay(delayMs - 1)
                delay(1)
                val listener = (target as ListenerHolder).listener
                // Without a listener, the wait passes and nothing is sent.
                if (listener != null) {
                    listener.dispatch(MediaNotification(DurationHolder(delayMs)))
                }
            }
        }
    }
}
