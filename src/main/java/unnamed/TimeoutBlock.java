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

    public TimeoutBlock(Object first, Object second, Continuation continuation, int kind) {
        super(2, continuation);
        this.$first = first;
        this.$second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TimeoutBlock) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TimeoutBlock(this.$first, this.$second, continuation, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            default:
                return tickClock(obj);
        }
    }

    /** Kind 21: the reminder popup's clock. */
    private Object tickClock(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        MutableLongState clock = (MutableLongState) this.$second;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                if (this.$first == null) {
                    return Unit.INSTANCE;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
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
