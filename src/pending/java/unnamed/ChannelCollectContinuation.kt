/*
 * Runs one pointer gesture for a press owner and launches separate tasks on the given scope for
 * its start, down and end phases. Kind 0 waits for a down and then a release and reports a tap,
 * while any other kind waits only for a release.
 */
package unnamed

class ChannelCollectContinuation(
    val scope: CoroutineScope,
    val action: ActionFunction,
    val payload: Any,
    val owner: Owner,
    val kind: Int,
) : suspend (ListenerHolder) -> Unit {
    override suspend fun invoke(collector: ListenerHolder) {
        when (kind) {
            0 -> {
                scope.launch(block = PressStartTask(owner, null, 0))
                val down = collector.awaitDown()
                down.consume()
                // For kind 0, action must be a PressHandler and payload a TapCallback, and
                // noPressHandler is compared by identity to skip the down task.
                val handler = action as PressHandler
                if (handler !== noPressHandler) {
                    scope.launch(block = PressDownTask(handler, owner, down, null, 0))
                }

                val up = collector.awaitRelease(Dispatcher.Main)
                // A null release launches the end task with 0 and reports no tap.
                if (up == null) {
                    scope.launch(block = PressEndTask(owner, null, 0))
                } else {
                    up.consume()
                    scope.launch(block = PressEndTask(owner, null, 1))
                    val callback = payload as TapCallback
                    callback.onTap(PointerPosition(up.position))
                }
            }

            else -> {
                val up = collector.awaitRelease(Dispatcher.Main)
                if (up != null) {
                    up.consume()
                    scope.launch(block = PressEndTask(owner, null, 6))
                    throw NullPointerException()
                }
                scope.launch(block = PressEndTask(owner, null, 7))
                val controller = action as TapController
                val position = ((payload as ValueRef).value as PointerChange).position
                controller.listener.notifyClick()
            }
        }
    }
}
