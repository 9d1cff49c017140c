package unnamed;

import androidx.compose.ui.text.input.PlatformTextInputService;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.TextInputService;
import kotlin.jvm.internal.Intrinsics;

public final class GuardedObserver {
    public final TextInputService currentRef;
    public final PlatformTextInputService observer;

    public GuardedObserver(TextInputService currentRef, PlatformTextInputService observer) {
        this.currentRef = currentRef;
        this.observer = observer;
    }

    public final void forwardIfCurrent(TextFieldValue oldDims, TextFieldValue newDims) {
        // The change is forwarded only while this instance is the registry's current observer, so
        // replaced observers stay silent.
        if (Intrinsics.areEqual(this.currentRef.getCurrentInputSession$ui_text_release(), this)) {
            this.observer.updateState(oldDims, newDims);
        }
    }
}
