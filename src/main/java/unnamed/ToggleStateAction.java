package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Both kinds behave the same. Each records the checked state and, only when checked, makes value
 * the selection.
 */
public final class ToggleStateAction implements Function1 {

    public final int kind;

    public final FocusRequester value;

    public final MutableState checkedState;

    public final MutableState selection;

    public ToggleStateAction(FocusRequester styleValue, MutableState channelCallbacks, MutableState channelCallbacks2, int i) {
        this.kind = i;
        this.value = styleValue;
        this.checkedState = channelCallbacks;
        this.selection = channelCallbacks2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState channelCallbacks = this.selection;
        MutableState channelCallbacks2 = this.checkedState;
        FocusRequester styleValue = this.value;
        FocusState toggleEvent = (FocusState) obj;
        toggleEvent.getClass();
        switch (i) {
            case 0:
                channelCallbacks2.setValue(toggleEvent.getHasFocus());
                // Unchecking never clears the selection. It keeps whatever was chosen last.
                if (toggleEvent.getHasFocus()) {
                    channelCallbacks.setValue(styleValue);
                }
                return unit;
            default:
                channelCallbacks2.setValue(toggleEvent.getHasFocus());
                if (toggleEvent.getHasFocus()) {
                    channelCallbacks.setValue(styleValue);
                }
                return unit;
        }
    }
}
