/*
 * Restart block that Compose calls to redraw UpdateUi.UpdateDialog when its scope is invalidated.
 * It passes back the status and the three callbacks captured from the first call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda (kind 2) of UpdateUi.UpdateDialog: reruns it with the same status and callbacks.
 */
public final class DialogRestartBlock implements Function2 {
    public final UpdateStatus $status;
    public final Function1 $onUpdate;
    public final Function0 $onOpenSettings;
    public final Function0 $onDismiss;
    /**
     * Changed flags of the first call; the restart reuses them with the lowest bit set, through
     * updateChangedFlags.
     */
    public final int $changed;
    public final int kind;

    public DialogRestartBlock(UpdateStatus status, Function1 onUpdate, Function0 onOpenSettings, Function0 onDismiss, int changed, int kind) {
        this.$status = status;
        this.$onUpdate = onUpdate;
        this.$onOpenSettings = onOpenSettings;
        this.$onDismiss = onDismiss;
        this.$changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The incoming changed argument plays no part here. The rerun uses only the flags stored
        // when the block was made.
        UpdateUi.UpdateDialog(this.$status, this.$onUpdate, this.$onOpenSettings, this.$onDismiss, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
