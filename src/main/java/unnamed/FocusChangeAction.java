package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Follows the focus of one list of the home page's main row (kind 0 the films strip, kind 1 the
 * live channel list): focused records whether the list holds it, and the list that takes it
 * becomes lastFocused, which the page focuses again when it comes back.
 */
public final class FocusChangeAction implements Function1 {
    public final int kind;
    public final FocusRequester requester;
    public final MutableState focused;
    public final MutableState lastFocused;

    public FocusChangeAction(FocusRequester requester, MutableState focused, MutableState lastFocused, int kind) {
        this.kind = kind;
        this.requester = requester;
        this.focused = focused;
        this.lastFocused = lastFocused;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean hasFocus = ((FocusState) obj).getHasFocus();
        this.focused.setValue(hasFocus);
        if (hasFocus) {
            this.lastFocused.setValue(this.requester);
        }
        return Unit.INSTANCE;
    }
}
