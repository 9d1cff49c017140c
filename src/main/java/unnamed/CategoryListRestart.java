/*
 * Holds the arguments of one ChannelGuidePanel.CategoryList call so the Compose runtime can run
 * that call again with a composer when its scope is invalidated. The int the runtime passes is
 * read and dropped, and the saved changed bits are used instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of ChannelGuidePanel.CategoryList: recomposes the category column with the same
 * arguments.
 */
public final class CategoryListRestart extends Lambda implements Function2 {
    public final List categories;
    public final int focusedCategory;
    public final int selectedCategory;
    public final Modifier modifier;
    public final int changed;

    public CategoryListRestart(List categories, int focusedCategory, int selectedCategory, Modifier modifier, int changed) {
        // Arity 2 matches invoke's composer and changed arguments.
        super(2);
        this.categories = categories;
        this.focusedCategory = focusedCategory;
        this.selectedCategory = selectedCategory;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Setting bit 0 forces CategoryList to run its body rather than skip it on this restart.
        ChannelGuidePanel.CategoryList(this.categories, this.focusedCategory, this.selectedCategory, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
