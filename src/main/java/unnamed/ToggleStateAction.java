package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The onFocusChanged block of the home page's two panes (CarouselSection): the pane's focus flag
 * and the last focused pane.
 * Both kinds behave the same. Each records the focused state and, only when focused, makes requester
 * the selection.
 */
public final class ToggleStateAction implements Function1 {

    public final int kind;

    public final FocusRequester requester;

    public final MutableState focusedState;

    public final MutableState selection;

    public ToggleStateAction(FocusRequester requester, MutableState focusedState, MutableState selection, int kind) {
        this.kind = kind;
        this.requester = requester;
        this.focusedState = focusedState;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState selection = this.selection;
        MutableState focusedState = this.focusedState;
        FocusRequester requester = this.requester;
        FocusState focus = (FocusState) obj;
        focus.getClass();
        switch (kind) {
            case 0:
                focusedState.setValue(focus.getHasFocus());
                // Unfocusing never clears the selection. It keeps whatever was chosen last.
                if (focus.getHasFocus()) {
                    selection.setValue(requester);
                }
                return unit;
            default:
                focusedState.setValue(focus.getHasFocus());
                if (focus.getHasFocus()) {
                    selection.setValue(requester);
                }
                return unit;
        }
    }
}
