package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * onFocusChanged callbacks that keep a focus flag in a MutableState<Boolean>. Kind 1: a side-menu
 * row is focused itself; kind 2: the focus is somewhere inside the side menu (it expands); kind
 * 5: the focus is in the settings options pane (the footer's Back hint says "Categorias").
 */
public final class FocusFlagLambda implements Function1 {
    public final int kind;
    public final MutableState state;

    public FocusFlagLambda(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        FocusState focusState = (FocusState) obj;
        switch (this.kind) {
            case 1:
                this.state.setValue(Boolean.valueOf(focusState.isFocused()));
                break;
            case 2:
                this.state.setValue(Boolean.valueOf(focusState.getHasFocus()));
                break;
            case 5:
                this.state.setValue(Boolean.valueOf(focusState.getHasFocus()));
                break;
        }
        return Unit.INSTANCE;
    }
}
