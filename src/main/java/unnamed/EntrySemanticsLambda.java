package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Semantics of a side-menu row: its label as the description, and whether it is the current
 * section.
 */
public final class EntrySemanticsLambda implements Function1 {
    public final MenuEntry entry;
    public final boolean selected;

    public EntrySemanticsLambda(MenuEntry entry, boolean selected) {
        this.entry = entry;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
        SemanticsPropertiesKt.setContentDescription(receiver, this.entry.label);
        SemanticsPropertiesKt.setSelected(receiver, this.selected);
        return Unit.INSTANCE;
    }
}
