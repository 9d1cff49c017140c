package unnamed

class EventDispatcher {

    private val handlers = ul1(arrayOfNulls<Handler2>(16))

    suspend fun dispatch(event: Event) {
        val count = handlers.l
        if (count <= 0) return
        val items = handlers.j
        // Only the first handlers.l slots are dispatched to.
        for (i in 0 until count) {
            val handler = items[i] as Handler2
            Dispatch.send(handler, event)
        }
    }
}
