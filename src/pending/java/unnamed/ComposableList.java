/*
 * Keeps an ordered list of item contents and renders them one by one inside a Compose restart
 * group.
 */
package unnamed;

public final class ComposableList {
    public final FavoriteSet composables = new FavoriteSet();

    /**
     * Wraps the content, its selection flag and its header supplier in an ItemContent, then
     * appends that as a ContentLambda.
     */
    public static void addComposable(ComposableList composableList, ContentSpec composable, boolean isSelected, ValueSupplier headerText) {

        ItemContent wrapper = new ItemContent(composable, isSelected, headerText);

        composableList.composables.add(new ContentLambda(262103052, wrapper, true));
    }

    public final void render(ItemScope scope, ComposeContext composer, int k) {
        int i = k;
        composer.startGroup(1320309496);
        int i2 = i | (composer.changed(scope) ? 4 : 2) | (composer.changed(this) ? 32 : 16);
        // With k 0 and neither scope nor this changed, i2 is 2|16 = 18 and the group may be
        // skipped; a changed scope gives 4|16 = 20, and 20 & 19 is 16, so the items render.
        boolean b = (i2 & 19) == 18;
        if (b && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {

            FavoriteSet favoriteSet = this.composables;
            int size = favoriteSet.size();
            for (int i3 = 0; i3 < size; i3++) {

                ComposableContent composableContent = (ComposableContent) favoriteSet.get(i3);
                int i4 = i2 & 14;
                composableContent.invoke(scope, composer, i4);
            }
        }
        RestartScope restartScope = composer.endGroup();
        if (restartScope != null) {

            UpdateLambda block = new UpdateLambda(i, 4, this, scope);
            restartScope.block = block;
        }
    }
}
