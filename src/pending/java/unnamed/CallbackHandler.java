/*
 * Shared callback whose kind selects one of four behaviours in invoke: cancelling a call, wiring
 * listeners onto a view builder, handling confirm and menu keys, or tracking which episode card
 * has focus. As an HTTP response callback it forwards each result or failure to the
 * SubscriptionHandle held in callback. target and callback hold different types for each kind and
 * are cast where they are used.
 */
package unnamed;

import android.view.KeyEvent;

import java.io.IOException;

public final class CallbackHandler implements ResponseCallback, ActionFunction {
    public final int kind;
    public final Object target;
    public final Object callback;

    public CallbackHandler(Object target, int kind, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void onResponse(RealCall call, Response2 response) {
        ((SubscriptionHandle) this.callback).emit(response);
    }

    @Override
    public void onFailure(RealCall call, IOException e) {
        // A failure after cancellation is dropped, so a cancelled subscription gets no error.
        if (call.canceled) {
            return;
        }
        ((SubscriptionHandle) this.callback).emit(new Failure(e));
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object callback = this.callback;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Kind 0 cancels the call whatever cause is passed in, and ignores any error
                // thrown by cancel.
                Throwable th = (Throwable) value;
                try {
                    ((RealCall) target).cancel();
                } catch (Throwable ignored) {}
                return unit;
            case 1:
                ViewBuilder builder = (ViewBuilder) value;
                builder.getClass();
                builder.addListener((Listener) target);
                builder.setListener((Listener) callback);
                return unit;
            case 2:
                KeyEvent keyEvent = ((KeyEventWrapper) value).event;
                ValueSupplier supplier = (ValueSupplier) target;
                ChannelCallbacks state = (ChannelCallbacks) callback;
                keyEvent.getClass();
                int keyCode = keyEvent.getKeyCode();
                // Two key codes count as confirm. While one is held, repeat 0 is not consumed,
                // repeat 1 sets the flag and runs the supplier once, and later repeats are
                // swallowed; the action-1 event that follows clears the flag and is consumed.
                boolean isConfirmKey = keyCode == 23 || keyCode == 66;
                boolean consumed = false;
                // Menu-like keys act on key down; a held confirm key acts once and swallows its key up.
                if (KeyEvents.actionOf(keyEvent) == 2 && (keyCode == 82 || keyCode == 185)) {
                    supplier.run();
                    consumed = true;
                } else if (isConfirmKey && KeyEvents.actionOf(keyEvent) == 2 && keyEvent.getRepeatCount() == 1) {
                    state.setValue(Boolean.TRUE);
                    supplier.run();
                    consumed = true;
                } else if (isConfirmKey && KeyEvents.actionOf(keyEvent) == 2 && keyEvent.getRepeatCount() > 1) {
                    consumed = true;
                } else if (isConfirmKey && KeyEvents.actionOf(keyEvent) == 1 && ((Boolean) state.getValue()).booleanValue()) {
                    state.setValue(Boolean.FALSE);
                    consumed = true;
                }
                // The boxed result tells the caller whether the event was consumed.
                return consumed;
            default:
                FocusNotifier focus = (FocusNotifier) value;
                Episode episode = (Episode) target;
                focus.getClass();
                boolean focused = focus.isFocused();
                ChannelCallbacks selection = (ChannelCallbacks) callback;
                // Gaining focus selects this episode. Losing focus clears the selection only if it
                // still holds this episode's id, so a card that took focus in between keeps its
                // selection.
                if (focused) {
                    float f = MovieScreensKt.cardHeight;
                    selection.setValue(episode);
                    return unit;
                }
                float f2 = MovieScreensKt.cardHeight;
                Episode episode2 = (Episode) selection.getValue();
                if (EqualityUtil.equal(episode2 != null ? episode2.id : null, episode.id)) {
                    selection.setValue(null);
                    return unit;
                }
                return unit;
        }
    }
}
