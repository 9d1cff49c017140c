/*
 * Handles three jobs, chosen by kind. Kind 0 keeps a nullable selected index in sync with a
 * toggle. Kind 1 sets up a style from a map entry at index. Any other kind turns previous and next
 * key events into calls of an action with index minus or plus one, and returns whether the key was
 * handled.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.Map;

public final class SelectionAction implements ActionFunction {

    public final int kind;

    public final Object target;

    public final int index;

    public SelectionAction(int i, ChannelCallbacks channelCallbacks) {
        this.kind = 0;
        this.index = i;
        this.target = channelCallbacks;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        yu2 unit = yu2.a;
        Object obj2 = this.target;
        int i2 = this.index;
        switch (i) {
            case 0:
                ToggleEvent toggleEvent = (ToggleEvent) obj;
                toggleEvent.getClass();
                boolean checked = toggleEvent.isChecked();
                ChannelCallbacks channelCallbacks = (ChannelCallbacks) obj2;
                // Checking always makes this index the selection.
                if (checked) {
                    Integer value = i2;
                    VelocityPath brush = HomeScreenComposables.focusBrush;
                    channelCallbacks.setValue(value);
                } else {
                    VelocityPath brush = HomeScreenComposables.focusBrush;
                    Integer num = (Integer) channelCallbacks.getValue();
                    // Unchecking clears the selection only if it still points here. For example,
                    // with index 3, a stored 5 stays 5 and a stored 3 becomes null.
                    if (num != null && num.intValue() == i2) {
                        channelCallbacks.setValue(null);
                    }
                }
                return unit;
            case 1:
                StyleBuilder styleBuilder = (StyleBuilder) obj;
                styleBuilder.getClass();
                // Looks up the style value for index in the target map.
                styleBuilder.setUp((StyleValue) MapUtils.getValue(i2, (Map) obj2));
                return unit;
            default:
                KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
                ActionFunction actionFunction = (ActionFunction) obj2;
                keyEvent.getClass();
                Boolean bool;
                // Only events of type code 2 are considered, and all others return false.
                if (KeyUtils.eventType(keyEvent) == 2) {
                    long jL = KeyCodes.keyOf(keyEvent.getKeyCode());
                    boolean previous = KeyMatch.matches(jL, KeyMatch.previousKey);
                    boolean handled = true;
                    if (previous) {
                        // No bounds check is made here, so index 0 passes -1 and the action must
                        // handle range limits.
                        actionFunction.invoke(i2 - 1);
                    } else if (KeyMatch.matches(jL, KeyMatch.nextKey)) {
                        actionFunction.invoke(i2 + 1);
                    } else {
                        handled = false;
                    }
                    bool = handled;
                } else {
                    bool = Boolean.FALSE;
                }
                // True only when a previous or next key matched.
                return bool;
        }
    }

    /**
     * General constructor that stores any kind, target and index.
     */
    public SelectionAction(int i, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = i;
    }
}
