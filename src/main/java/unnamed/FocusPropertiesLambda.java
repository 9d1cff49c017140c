package unnamed;

import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * focusProperties blocks of the side menu's rows: D-pad right leaves the menu for the content's
 * requester. Kind 0 is used by the "NAVEGAÇÃO" rows, kind 1 by the "CATÁLOGO" rows.
 */
public final class FocusPropertiesLambda implements Function1 {
    public final FocusRequester focusRequester;
    public final int kind;

    public FocusPropertiesLambda(FocusRequester focusRequester, int kind) {
        this.focusRequester = focusRequester;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object properties) {
        ((FocusProperties) properties).setRight(this.focusRequester);
        return Unit.INSTANCE;
    }
}
