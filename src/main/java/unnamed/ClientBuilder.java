/*
 * Coroutine body that runs UpdateInstaller.checkForUpdates once with the captured context, as a
 * two-step state machine on label. invoke makes a fresh copy through create and starts it with
 * Unit. If the check suspends, the coroutine machinery later resumes invokeSuspend with label 1,
 * which only rethrows a failure and then finishes.
 */
package unnamed;

import android.content.Context;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * ThemedContainer's LaunchedEffect(Unit) (kind 1): the automatic update check, about 4 s after the
 * start and once per process (UpdateInstaller.checkForUpdates).
 */
public final class ClientBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final int kind;
    /**
     * Resume point: 0 before the check has started, 1 after it.
     */
    public int label;

    public ClientBuilder(Context context, Continuation continuation, int kind) {
        super(2, continuation);
        this.$context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClientBuilder) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClientBuilder(this.$context, continuation, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // label is set before the call, so a resume after suspension lands in case 1 and
                // does not start the check a second time.
                this.label = 1;
                if (UpdateInstaller.INSTANCE.checkForUpdates(this.$context, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
