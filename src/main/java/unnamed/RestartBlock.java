/*
 * A restart lambda that Compose keeps and calls to rerun one of two UpdateUi composables with the
 * captured modifier and change flags. The kind picks which one, and any kind other than 0 runs
 * ThemedContainer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambdas of two UpdateUi composables taking (modifier, changed): kind 0 reruns
 * UpdateVisibility (the reminder popup), kind 1 ThemedContainer (the update dialog host).
 */
public final class RestartBlock implements Function2 {
    public final Modifier $modifier;
    public final int $changed;
    public final int kind;

    public RestartBlock(Modifier modifier, int changed, int kind) {
        this.$modifier = modifier;
        this.$changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags come from the captured $changed, not from invoke's argument. Bit 1 is set, and
        // updateChangedFlags adjusts the result for the restart.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        switch (this.kind) {
            case 0:
                UpdateUi.UpdateVisibility(this.$modifier, composer, changed);
                break;
            default:
                UpdateUi.ThemedContainer(this.$modifier, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
