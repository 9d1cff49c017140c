/*
 * Runs the action whose index is the ordinal of the currently selected item and reports whether
 * the key event was consumed. selection.getValue() supplies a SelectedItem, so the actions list
 * must follow the same order as that item's ordinals. Kind 0 reacts to CONFIRM or CONFIRM_ALT, and
 * every other kind reacts to ACTION.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.List;

public final class KeyHandler implements ActionFunction {
    public final int kind;
    public final List actions;
    public final ChannelCallbacks selection;

    public KeyHandler(List actions, ChannelCallbacks selection, int kind) {
        this.kind = kind;
        this.actions = actions;
        this.selection = selection;
    }

    @Override // unnamed.ActionFunction
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                boolean handled = false;
                KeyEvent keyEvent = ((KeyInput) obj).event;
                if (Keys.matches(KeyCodes.fromNative(keyEvent.getKeyCode()), Keys.CONFIRM) || Keys.matches(KeyCodes.fromNative(keyEvent.getKeyCode()), Keys.CONFIRM_ALT)) {
                    // Every event of a matching key is reported as handled, but the action runs
                    // only when eventType is 1.
                    if (KeyEvents.eventType(keyEvent) == 1) {
                        ((NoArgAction) this.actions.get(((SelectedItem) this.selection.getValue()).ordinal())).run();
                    }
                    handled = true;
                }
                return Boolean.valueOf(handled);
            }
            default: {
                boolean handled = false;
                KeyEvent keyEvent = ((KeyInput) obj).event;
                // Here a matching key with another event type is not consumed; only eventType 2
                // both runs the action and returns true.
                if (Keys.matches(KeyCodes.fromNative(keyEvent.getKeyCode()), Keys.ACTION) && KeyEvents.eventType(keyEvent) == 2) {
                    ((NoArgAction) this.actions.get(((SelectedItem) this.selection.getValue()).ordinal())).run();
                    handled = true;
                }
                return Boolean.valueOf(handled);
            }
        }
    }
}
