package unnamed;

import android.content.Context;
import androidx.lifecycle.Lifecycle;
import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * ThemedContainer's LaunchedEffect(lifecycle) (kind 1): each time the screen is resumed (back from
 * the "Permitir desta fonte" settings screen), an update left waiting in NeedsPermission starts
 * downloading once the app may install packages ("O download começa sozinho").
 */
public final class PermissionResumeEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Lifecycle $lifecycle;
    public final Context $context;
    public final int kind;
    public int label;

    public PermissionResumeEffect(Lifecycle lifecycle, Context context, Continuation completion, int kind) {
        super(2, completion);
        this.$lifecycle = lifecycle;
        this.$context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PermissionResumeEffect) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PermissionResumeEffect(this.$lifecycle, this.$context, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                final Context context = this.$context;
                FlowCollector onState = (state, completion) -> {
                    UpdateStatus status = UpdateInstaller.getState();
                    if (state == Lifecycle.State.RESUMED && status instanceof NeedsPermission
                            && context.getPackageManager().canRequestPackageInstalls()) {
                        return UpdateInstaller.INSTANCE.downloadAndInstall(context, ((NeedsPermission) status).update, completion);
                    }
                    return Unit.INSTANCE;
                };
                this.label = 1;
                // The lifecycle state flow never completes: the effect runs until it leaves the
                // composition.
                if (this.$lifecycle.getCurrentStateFlow().collect(onState, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        throw new KotlinNothingValueException();
    }
}
