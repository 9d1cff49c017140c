/*
 * Runs pointer-input and view-tree routines as restricted suspend lambdas, with the routine chosen
 * by variant and target holding that routine's object. invoke asks create for a fresh instance,
 * which casts target to the type the variant needs and stores the invoke argument, and then runs
 * invokeSuspend on it. invokeSuspend is a separate state machine per variant. label records where
 * the routine suspended, and argument carries the pointer scope or sequence builder across
 * suspensions. Each branch rethrows a failed result before continuing.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Restricted suspend lambda with four variants: 0 follows the active pointer of a [PointerTracker],
 * 1 records the press position for a [PressHandler], 2 reports pointer state to a [ToggleCallback]
 * and 3 yields a view followed by its descendants.
 */
class ViewLoader(
    @JvmField val target: Any?,
    completion: CoroutineContinuation?,
    @JvmField val variant: Int,
) : RestrictedSuspendLambdaBase(completion), TwoArgFunction {

    /**
     * 0 is a fresh start, and 1 and 2 are the suspension points of the current variant. Variant 2
     * uses only 1. Any unexpected value raises an illegal-state error.
     */
    @JvmField
    var label: Int = 0

    /**
     * Holds the PointerScope for variants 0 to 2, or the SequenceBuilder for variant 3. It is
     * cleared when the next step no longer needs it.
     */
    @JvmField
    var argument: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val unit = UnitValue.INSTANCE
        return when (variant) {
            0 -> {
                val scope = p1 as PointerScope?
                (create(p2 as CoroutineContinuation?, scope) as ViewLoader).invokeSuspend(unit)
            }
            1 -> {
                val scope = p1 as PointerScope?
                (create(p2 as CoroutineContinuation?, scope) as ViewLoader).invokeSuspend(unit)
            }
            2 -> {
                val scope = p1 as PointerScope?
                (create(p2 as CoroutineContinuation?, scope) as ViewLoader).invokeSuspend(unit)
                // For variant 2, the caller always gets COROUTINE_SUSPENDED, whatever the new
                // instance returns.
                SuspendMarker.COROUTINE_SUSPENDED
            }
            else -> {
                val builder = p1 as SequenceBuilder?
                (create(p2 as CoroutineContinuation?, builder) as ViewLoader).invokeSuspend(unit)
            }
        }
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val variant = this.variant
        val target = this.target
        val loader = when (variant) {
            // A target whose type does not match the variant makes the cast throw here, before any
            // routine runs.
            0 -> ViewLoader(target as PointerTracker, completion, 0)
            1 -> ViewLoader(target as PressHandler, completion, 1)
            2 -> ViewLoader(target as ToggleCallback, completion, 2)
            else -> ViewLoader(target as View, completion, 3)
        }
        loader.argument = value
        return loader
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val mainPass = PointerPass.Main
        val unit: Any = UnitValue.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val target = this.target
        var outcome: Any? = result
        when (variant) {
            0 -> {
                val tracker = target as PointerTracker
                val label = this.label
                val scope: PointerScope
                // Label 2 resumes from awaitEvent straight into the tracking loop. Label 1 resumes
                // from awaitFirstDown, so it first records the down pointer.
                if (label == 2) {
                    scope = argument as PointerScope
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    if (label == 1) {
                        scope = argument as PointerScope
                        ResultChecks.throwOnFailure(outcome)
                    } else if (label == 0) {
                        ResultChecks.throwOnFailure(outcome)
                        scope = argument as PointerScope
                        argument = scope
                        this.label = 1
                        outcome = PointerGestures.awaitFirstDown(scope, this, 2)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val down = outcome as PointerChange
                    // The first down pointer becomes the followed pointer, and its position is
                    // stored before any later event is read.
                    tracker.activePointer = PointerIdBox(down.id)
                    tracker.lastPosition = OffsetBox(down.position)
                    argument = scope
                    this.label = 2
                    outcome = scope.awaitEvent(mainPass, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                do {
                    val changes = (outcome as PointerEventData).changes
                    // Only changes that are still pressed can be followed. Released ones are
                    // dropped before a pointer is chosen.
                    val pressed = ArrayList<Any?>(changes.size)
                    val size = changes.size
                    for (i in 0 until size) {
                        val change = changes[i]
                        if ((change as PointerChange).pressed) {
                            pressed.add(change)
                        }
                    }
                    // Prefer the pointer that is already being followed.
                    var match: Any? = null
                    val pressedSize = pressed.size
                    for (i in 0 until pressedSize) {
                        val candidate = pressed[i]
                        val id = (candidate as PointerChange).id
                        val active = tracker.activePointer
                        if (active != null && id == active.value) {
                            match = candidate
                            break
                        }
                    }
                    var change = match as PointerChange?
                    if (change == null) {
                        // If the followed pointer has lifted, the first other pressed pointer
                        // takes over. For example, with pointers 1 and 2 down while following 1,
                        // lifting 1 switches tracking to 2 and its position.
                        change = ListUtils.firstOrNull(pressed) as PointerChange?
                    }
                    if (change != null) {
                        tracker.activePointer = PointerIdBox(change.id)
                        tracker.lastPosition = OffsetBox(change.position)
                    }
                    // When no pointer is pressed, the gesture ends. activePointer is cleared, but
                    // lastPosition keeps the last tracked position.
                    if (pressed.isEmpty()) {
                        tracker.activePointer = null
                        return unit
                    }
                    argument = scope
                    this.label = 2
                    outcome = scope.awaitEvent(mainPass, this)
                } while (outcome !== suspended)
                return suspended
            }
            1 -> {
                val label = this.label
                if (label != 2) {
                    val scope: PointerScope
                    if (label == 1) {
                        scope = argument as PointerScope
                        ResultChecks.throwOnFailure(outcome)
                    } else if (label == 0) {
                        ResultChecks.throwOnFailure(outcome)
                        scope = argument as PointerScope
                        argument = scope
                        this.label = 1
                        outcome = PressGestures.awaitPress(scope, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The press is consumed, and its position is published through
                    // positionHolder's state before waiting for the pointer to go up or be
                    // cancelled.
                    val press = outcome as PointerChange
                    press.consume()
                    val handler = target as PressHandler
                    val position = press.position
                    val holder = handler.positionHolder as PositionHolder
                    holder.state.value = PositionValue(position)
                    // argument is cleared because the label 2 resume path never reads the scope
                    // again.
                    argument = null
                    this.label = 2
                    outcome = PointerGestures.awaitUpOrCancel(scope, mainPass, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                } else {
                    ResultChecks.throwOnFailure(outcome)
                }
                // A null result skips the consume, and the routine still finishes with Unit.
                val release = outcome as PointerChange?
                release?.consume()
                return unit
            }
            2 -> {
                val label = this.label
                val scope: PointerScope
                if (label == 1) {
                    scope = argument as PointerScope
                    ResultChecks.throwOnFailure(outcome)
                } else if (label == 0) {
                    ResultChecks.throwOnFailure(outcome)
                    scope = argument as PointerScope
                    argument = scope
                    this.label = 1
                    // Variant 2 listens on the Initial pass, unlike variant 0, which reads the
                    // Main pass.
                    outcome = scope.awaitEvent(PointerPass.Initial, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                } else {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                do {
                    val event = outcome as PointerEventData
                    (target as ToggleCallback).onChanged(!PointerEventChecks.isIdle(event))
                    argument = scope
                    this.label = 1
                    outcome = scope.awaitEvent(PointerPass.Initial, this)
                } while (outcome !== suspended)
                return suspended
            }
            else -> {
                val view = target as View
                val label = this.label
                if (label == 0) {
                    ResultChecks.throwOnFailure(outcome)
                    val builder = argument as SequenceBuilder
                    argument = builder
                    this.label = 1
                    // The view itself is yielded first. This branch then returns
                    // COROUTINE_SUSPENDED, and the next resume arrives at label 1.
                    builder.yieldValue(view, this)
                } else if (label == 1) {
                    val builder = argument as SequenceBuilder
                    ResultChecks.throwOnFailure(outcome)
                    // A view that is not a ViewGroup has nothing below it, so the sequence ends
                    // after that view.
                    if (view !is ViewGroup) {
                        return unit
                    }
                    val group: ViewGroup = view
                    argument = null
                    this.label = 2
                    val descendants = TreeIterator(ChildSource(2, group))
                    // Hands the descendants to the builder unless there are none.
                    val yielded: Any = if (!descendants.iterator.hasNext()) {
                        unit
                    } else {
                        builder.nextIterator = descendants
                        // The builder is given the descendant iterator, state 2 and this instance
                        // as its next step. When it resumes this instance, the label 2 branch
                        // finishes with Unit.
                        builder.state = 2
                        builder.nextStep = this
                        suspended
                    }
                    // With no descendants, nothing is handed over and the routine completes at
                    // once.
                    if (yielded !== suspended) {
                        return unit
                    }
                } else if (label == 2) {
                    ResultChecks.throwOnFailure(outcome)
                    return unit
                } else {
                    // Any other label means the instance was resumed before being invoked.
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return suspended
            }
        }
    }
}
