package unnamed;

import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * The focusProperties block of the home page's two panes (CarouselSection).
 * Kind 0 sets left, and any other kind sets right; both use sideValue. Up and down are applied the
 * same way in both kinds.
 */
public final class PaneFocusProperties implements Function1 {

    public final int kind;

    public final FocusRequester sideValue;

    public final FocusRequester upValue;

    public final FocusRequester downValue;

    public PaneFocusProperties(FocusRequester styleValue, FocusRequester styleValue2, FocusRequester styleValue3, int i) {
        this.kind = i;
        this.sideValue = styleValue;
        this.upValue = styleValue2;
        this.downValue = styleValue3;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        FocusRequester styleValue = this.downValue;
        FocusRequester styleValue2 = this.upValue;
        FocusRequester styleValue3 = this.sideValue;
        FocusProperties styleBuilder = (FocusProperties) obj;
        // Kinds other than 0 all take the right-hand path.
        switch (i) {
            case 0:
                styleBuilder.getClass();
                styleBuilder.setLeft(styleValue3);
                styleBuilder.setUp(styleValue2);
                styleBuilder.setDown(styleValue);
                return unit;
            default:
                styleBuilder.getClass();
                styleBuilder.setRight(styleValue3);
                styleBuilder.setUp(styleValue2);
                styleBuilder.setDown(styleValue);
                return unit;
        }
    }
}
