/*
 * Runs one of two suspend routines chosen by variant: variant 0 answers whether a captured integer
 * is positive, and variant 1 loops forever, moving due reminders out of ReminderStore's pending
 * list. invoke asks create for a fresh instance and runs invokeSuspend on that instance, not on
 * the receiver. For variant 0, create stores the integer in state. For variant 1, state serves as
 * the resume label. Each pass of the variant 1 loop touches ReminderStore.reminders and
 * reminderState, promotes at most one item, saves, and then suspends on delay.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import android.content.SharedPreferences
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Suspend lambda with two variants: variant 0 tests whether its integer argument is positive,
 * variant 1 checks the pending scheduled items every 15 seconds and promotes the first due one.
 */
class CacheSweeper(
    arity: Int,
    completion: Continuation<*>?,
    @JvmField val variant: Int,
) : SuspendLambda(arity, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /** Captured argument for variant 0, resume label for variant 1. */
    @JvmField
    var state: Int = 0

    /**
     * Neither variant runs on the receiver. For variant 1, the caller always gets
     * COROUTINE_SUSPENDED, whatever the new instance returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val unit = Result.success<Any?>(Unit)
        return when (variant) {
            0 -> {
                val intValue = (p1 as Number).toInt()
                (create(intValue, p2 as Continuation<*>) as CacheSweeper).invokeSuspend(unit)
            }
            else -> {
                val scope = p1 as CoroutineScope?
                (create(scope, p2 as Continuation<*>) as CacheSweeper).invokeSuspend(unit)
                COROUTINE_SUSPENDED
            }
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (variant) {
            0 -> {
                val sweeper = CacheSweeper(2, completion, 0)
                // The integer is stored here so invokeSuspend can test it later. For example, 3
                // gives true, while 0 or -2 gives false.
                sweeper.state = (value as Number).toInt()
                sweeper
            }
            else -> CacheSweeper(2, completion, 1)
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val variant = this.variant
        when (variant) {
            0 -> {
                result.throwOnFailure()
                return state > 0
            }
            else -> {
                val label = state
                var outcome: Any? = null
                // Any label other than 0 or 1 means the instance was resumed without having been
                // started through invoke.
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    result.throwOnFailure()
                    var delayResult: Any?
                    do {
                        val preferences: SharedPreferences = ReminderStore.preferences
                        val currentTimeMillis = System.currentTimeMillis()
                        val pending = ReminderStore.reminders
                        // No item is promoted while reminderState already holds a reminder, so at
                        // most one is active at a time.
                        if ((ReminderStore.reminderState.value as Reminder?) == null) {
                            val iterator = pending.listIterator()
                            // First item whose lead time has been reached.
                            var due: Reminder? = null
                            while (iterator.hasNext()) {
                                val item = iterator.next() as Reminder
                                // An item is due once now reaches startAt minus leadTime. For
                                // example, startAt 100000 with leadTime 30000 is due from 70000 ms
                                // onward.
                                if (currentTimeMillis >= item.startAt - item.leadTime) {
                                    due = item
                                    break
                                }
                            }
                            if (due != null) {
                                // A due item is removed and saved even if endAt has already
                                // passed. Such an expired item leaves the list without ever
                                // reaching reminderState.
                                pending.remove(due)
                                ReminderStore.save()
                                if (currentTimeMillis < due.endAt) {
                                    ReminderStore.reminderState.value = due
                                }
                            }
                        }
                        // The label is set to 1 before the delay starts, so a resume re-enters the
                        // loop branch. If the delay completes without suspending, the loop runs
                        // another pass straight away.
                        state = 1
                        delayResult = suspend { delay(15000L) }.startCoroutineUninterceptedOrReturn(this)
                        outcome = COROUTINE_SUSPENDED
                    } while (delayResult !== outcome)
                }
                return outcome
            }
        }
    }
}
