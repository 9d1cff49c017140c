/*
 * Function0 whose kind picks an action on two Compose MutableState values. Kinds 0, 1 and 3 return
 * a Boolean computed from them, and kind 2 sets both to TRUE. Any other kind sets the first to
 * null and the second to FALSE; both setting kinds return Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StateConditionFunction implements Function0 {

    public final int kind;
    public final MutableState firstState;
    public final MutableState secondState;

    public StateConditionFunction(MutableState firstState, MutableState secondState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState second = this.secondState;
        MutableState first = this.firstState;
        switch (kind) {
            case 0:
                // True only when the first state is not hovered and the second holds TRUE; a null
                // second value fails the unboxing.
                return !HomeScreenComposables.isCardHovered(first)
                        && ((Boolean) second.getValue()).booleanValue();
            case 1:
                // Short-circuits, so the second state is read only when the first is not pressed;
                // kind 3 computes the same expression.
                return HomeScreenComposables.isCardPressed(first) || HomeScreenComposables.isCardEnabled(second);
            case 2:
                Boolean bool = Boolean.TRUE;
                first.setValue(bool);
                second.setValue(bool);
                break;
            case 3:
                return HomeScreenComposables.isCardPressed(first) || HomeScreenComposables.isCardEnabled(second);
            default:
                first.setValue(null);
                second.setValue(Boolean.FALSE);
                break;
        }
        return unit;
    }
}
