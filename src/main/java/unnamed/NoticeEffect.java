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
    public int label;

    public NoticeEffect(Reminder notice, Continuation continuation, int kind) {
        super(2, continuation);
        this.$notice = notice;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NoticeEffect) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoticeEffect(this.$notice, continuation, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Reminder notice = this.$notice;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                if (notice == null) {
                    return Unit.INSTANCE;
                }
                this.label = 1;
                if (DelayKt.delay(notice.endAt - System.currentTimeMillis(), this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (Intrinsics.areEqual(ReminderStore.reminderState.getValue(), notice)) {
            ReminderStore.reminderState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
