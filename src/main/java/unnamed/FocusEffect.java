package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The update dialog's LaunchedEffect (kind 4), keyed by the status class: moves the focus to the
 * dialog's first button whenever the dialog switches to another kind of status.
 */
public final class FocusEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester $focusRequester;
    public final int kind;

    public FocusEffect(FocusRequester focusRequester, Continuation continuation, int kind) {
        super(2, continuation);
        this.$focusRequester = focusRequester;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FocusEffect) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FocusEffect(this.$focusRequester, continuation, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.$focusRequester.requestFocus();
        return Unit.INSTANCE;
    }
}
