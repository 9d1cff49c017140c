package unnamed

/**
 * Scrolls the list to the item at the item count minus three, or minus two for variants 2 and 3.
 */
class ListTrimmer(
    @JvmField val scroller: ListScroller,
    @JvmField val source: ItemSource,
    completion: CoroutineContinuation?,
    @JvmField val variant: Int,
) : SuspendLambdaBase(2, completion), TwoArgFunction {

    @JvmField
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val scope = p1 as ScopeHandle?
        val completion = p2 as CoroutineContinuation?
        return (create(completion, scope) as ListTrimmer).invokeSuspend(unit)
    }

    /**
     * Each call makes a fresh instance with the same scroller, source and variant. Variants above
     * 4 become 5.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val source = this.source
        return when (variant) {
            0 -> ListTrimmer(scroller, source, completion, 0)
            1 -> ListTrimmer(scroller, source, completion, 1)
            2 -> ListTrimmer(scroller, source, completion, 2)
            3 -> ListTrimmer(scroller, source, completion, 3)
            4 -> ListTrimmer(scroller, source, completion, 4)
            else -> ListTrimmer(scroller, source, completion, 5)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        var outcome: Any? = UnitValue.INSTANCE
        val source = this.source
        val scroller = this.scroller
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        // Label 1 means the scroll has already run and only completion remains, so Unit is
        // returned.
        val label = this.label
        if (label != 0) {
            if (label == 1) {
                ResultChecks.throwOnFailure(result)
            } else {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                outcome = null
            }
        } else {
            ResultChecks.throwOnFailure(result)
            val defaultValue = ListDefaults.value
            when (variant) {
                2, 3 -> {
                    // Clamped to 0 so that short lists never give a negative index. For example, a
                    // count of 10 gives 8 and a count of 1 gives 0.
                    val max = Math.max(0, source.itemCount() - 2)
                    this.label = 1
                    if (ListScroller.scrollToItemAt(scroller, max, this) === suspended) {
                        outcome = suspended
                    }
                }
                else -> {
                    // Same clamp with an offset of three. For example, a count of 10 gives 7 and a
                    // count of 2 gives 0.
                    val max = Math.max(0, source.itemCount() - 3)
                    this.label = 1
                    if (ListScroller.scrollToPosition(scroller, max, this) === suspended) {
                        outcome = suspended
                    }
                }
            }
        }
        return outcome
    }
}
