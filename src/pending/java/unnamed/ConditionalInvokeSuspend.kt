package unnamed

public suspend fun ConditionalInvokeSuspend(kind: Int, source: InteractionOwner, callback: PressEvent) {
    // Kind 0 emits the press, and other kinds emit its release. A null source emits nothing.
    when (kind) {
        0 -> {
            source.interactionSource?.emit(callback)
        }
        else -> {
            source.interactionSource?.emit(ReleaseEvent(callback))
        }
    }
}
