/*
 * Waits out the time left on a reminder and then clears ReminderStore.reminderState if that
 * reminder is still the one held. invoke builds a fresh copy through create and runs it;
 * invokeSuspend resumes at label once delay returns.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.DelayKt;

/**
 * The reminder popup's LaunchedEffect(notice) (kind 9): a reminder on screen hides by itself when
 * its programme ends (the sweep never shows an ended one), unless Enter or Back closed it first.
 */
public final class NoticeEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Reminder $notice;
    public final int kind;
    /**
     * Resume point: 0 on first entry, 1 once the delay has been started.
     */
    public int label;

    public NoticeEffect(Reminder notice, Continuation completion, int kind) {
        super(2, completion);
        this.$notice = notice;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NoticeEffect) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NoticeEffect(this.$notice, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Reminder notice = this.$notice;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                if (notice == null) {
                    return Unit.INSTANCE;
                }
                this.label = 1;
                // The wait is endAt minus the current wall-clock time; for a programme ending 90 s
                // from now that is 90000 ms, and a value at or below zero makes delay return at
                // once.
                if (DelayKt.delay(notice.endAt - System.currentTimeMillis(), this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Checked with equals, so a reminder that replaced this one, or the null left after Enter
        // or Back closed it, is not cleared.
        if (Intrinsics.areEqual(ReminderStore.reminderState.getValue(), notice)) {
            ReminderStore.reminderState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
