package unnamed;

import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Focus neighbours of the two header items of the home page: both lead down to the live channel
 * list (below); kind 1 (the count badge) leads right to the button, kind 0 (the button) leads left
 * to the badge.
 */
public final class FocusEnterAction implements Function1 {
    public final int kind;
    public final FocusRequester below;
    public final FocusRequester beside;

    public FocusEnterAction(FocusRequester below, FocusRequester beside, int kind) {
        this.kind = kind;
        this.below = below;
        this.beside = beside;
    }

    @Override
    public final Object invoke(Object obj) {
        FocusProperties properties = (FocusProperties) obj;
        properties.setDown(this.below);
        switch (this.kind) {
            case 0:
                properties.setLeft(this.beside);
                return Unit.INSTANCE;
            default:
                properties.setRight(this.beside);
                return Unit.INSTANCE;
        }
    }
}
