/*
 * Modifier element holding a Compose Boolean state seeded from the constructor. The structural
 * equality policy means writing an equal value is not treated as a change.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;

public final class ToggleState implements Modifier.Element {
    public final MutableState checked;

    public ToggleState(boolean checked) {
        this.checked = SnapshotStateKt.mutableStateOf(Boolean.valueOf(checked), SnapshotStateKt.structuralEqualityPolicy());
    }
}
