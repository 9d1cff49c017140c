/*
 * A Compose semantics block, run on a SemanticsPropertyReceiver, that sets the content description
 * to text.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextAction extends Lambda implements Function1 {
    public final String text;
    public final int kind;

    public TextAction(String text, int kind) {
        // Arity 1: invoke takes the receiver as its only argument.
        super(1);
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object receiver) {
        // kind 0 also sets the role through PropertyWriters.setRole with the value 5; any other
        // kind only sets the description.
        switch (this.kind) {
            case 0:
                SemanticsPropertyReceiver properties = (SemanticsPropertyReceiver) receiver;
                SemanticsPropertiesKt.setContentDescription(properties, this.text);

                PropertyWriters.setRole(properties, 5);
                return Unit.INSTANCE;
            default:
                SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) receiver, this.text);
                return Unit.INSTANCE;
        }
    }
}
