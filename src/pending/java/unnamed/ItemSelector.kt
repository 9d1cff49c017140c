/*
 * Follows one pointer through repeated event snapshots and mirrors the matching item into result
 * until the gesture ends. source holds the followed item, and its id picks the match from each
 * Main-pass snapshot.
 */
package unnamed

class ItemSelector(
        private val source: ObjectWrapper,
        private val result: ObjectWrapper,
    ) : suspend (ListenerHolder) -> Unit {
        override suspend fun invoke(progressListener: ListenerHolder) {
            var done = false
            // done is only tested here, so an iteration that sets it still runs to the end and
            // updates result.
            while (!done) {
                val mainEvent = progressListener.snapshotAt(EventPass.Main)
                // An empty item list also ends the loop, since all is true on an empty list.
                if (mainEvent.items.all { ClientFactory.isIgnored(it) }) done = true
                if (mainEvent.items.any {
                        it.isFlagged() || ClientFactory.isOutOfBounds(it, progressListener.owner.bounds, progressListener.touchPadding())
                    }) done = true
                val finalEvent = progressListener.snapshotAt(EventPass.Final)
                if (finalEvent.items.any { it.isFlagged() }) done = true
                if (PointerChecks.isLifted(mainEvent, (source.value as TouchItem).id)) {
                    // O ponteiro seguido saiu: passa a seguir o primeiro que ainda está premido
                    val pressed = mainEvent.items.firstOrNull { it.pressed }
                    if (pressed != null) {
                        source.value = pressed
                        result.value = pressed
                    } else {
                        done = true
                    }
                } else {
                    // This can set result to null when no item carries the followed id.
                    result.value = mainEvent.items.firstOrNull { it.id == (source.value as TouchItem).id }
                }
            }
        }
    }
