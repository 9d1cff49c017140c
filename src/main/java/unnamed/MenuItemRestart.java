/*
 * Compose keeps this object as a recompose scope's restart block and calls invoke with a Composer
 * when the row must be redrawn; invoke reruns MenuKt.MenuItem with the captured entry, selection
 * flag, alpha state, modifier and click handler.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of MenuKt.MenuItem: recomposes the row with the same arguments.
 */
public final class MenuItemRestart implements Function2 {
    public final MenuEntry entry;
    public final boolean selected;
    public final State labelAlpha;
    public final Modifier modifier;
    public final Function0 onClick;
    /**
     * Change flags of the first call, reused on every restart.
     */
    public final int $changed;

    public MenuItemRestart(MenuEntry entry, boolean selected, State labelAlpha, Modifier modifier, Function0 onClick, int changed) {
        this.entry = entry;
        this.selected = selected;
        this.labelAlpha = labelAlpha;
        this.modifier = modifier;
        this.onClick = onClick;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // OR-ing in 1 sets the force bit so the row recomposes instead of skipping; the int passed
        // to invoke is read but not forwarded.
        MenuKt.MenuItem(this.entry, this.selected, this.labelAlpha, this.modifier, this.onClick, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
