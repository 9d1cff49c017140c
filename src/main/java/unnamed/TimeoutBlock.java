package unnamed;

import androidx.compose.runtime.MutableLongState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * Merged suspend lambdas (first capture, second capture, completion, kind). Kind 21 is the reminder
 * popup's LaunchedEffect(notice) (first = the Reminder on screen or null, second = the popup's
 * clock, a MutableLongState): while a reminder is up, the clock is set to the current time every
 * second, so "Começa em …" counts down.
 */
public final class TimeoutBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object $first;
    public final Object $second;
    public final int kind;
    public int label;

    public TimeoutBlock(Object first, Object second, Continuation completion, int kind) {
        super(2, completion);
        this.$first = first;
        this.$second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TimeoutBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TimeoutBlock(this.$first, this.$second, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            default:
                return tickClock(result);
        }
    }

    /** Kind 21: the reminder popup's clock. */
    private Object tickClock(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        MutableLongState clock = (MutableLongState) this.$second;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                if (this.$first == null) {
                    return Unit.INSTANCE;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        do {
            clock.setLongValue(System.currentTimeMillis());
            this.label = 1;
        } while (DelayKt.delay(1000L, this) != suspended);
        return suspended;
    }
}
