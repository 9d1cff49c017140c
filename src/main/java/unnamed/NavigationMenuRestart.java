/*
 * Compose keeps this object as the restart block of NavigationMenu's recompose scope and calls
 * invoke with a Composer whenever that scope is invalidated; invoke reruns MenuKt.NavigationMenu
 * with the captured section, item-focus and item-selected callbacks, focus requester and modifier.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of MenuKt.NavigationMenu: recomposes it with the same arguments.
 */
public final class NavigationMenuRestart implements Function2 {
    public final MediaType mediaType;
    public final Function1 itemFocus;
    public final FocusRequester focusRequester;
    public final Modifier modifier;
    public final Function1 onItemSelected;
    /**
     * Change flags of the original call; each restart starts from these rather than from the int
     * invoke receives.
     */
    public final int $changed;

    public NavigationMenuRestart(MediaType mediaType, Function1 itemFocus, FocusRequester focusRequester, Modifier modifier, Function1 onItemSelected, int changed) {
        this.mediaType = mediaType;
        this.itemFocus = itemFocus;
        this.focusRequester = focusRequester;
        this.modifier = modifier;
        this.onItemSelected = onItemSelected;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // OR-ing in 1 sets the force bit so the menu is recomposed, not skipped.
        MenuKt.NavigationMenu(this.mediaType, this.itemFocus, this.focusRequester, this.modifier, this.onItemSelected, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
