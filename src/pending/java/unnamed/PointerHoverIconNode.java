/*
 * A Compose node that shows a hover pointer icon while the pointer is over it. On the Main pass,
 * event type 4 sets hovering and may apply the icon. Type 5, detach and reset all go through
 * refreshIcon, which hands the icon back to an ancestor node or to a fallback. Icons reach the
 * screen through the IconService read from Locals.iconService.
 */
package unnamed;

final public class PointerHoverIconNode extends UiNode implements Traversable, PointerInputHandler, LocalConsumer {
    public boolean hovering;

    @Override
    public final void onDetach() {
        refreshIcon();
    }

    @Override
    public final void onReset() {
        refreshIcon();
    }

    @Override
    public final void onPointerEvent(PointerEventData pointerEvent, PointerPass pass, long bounds) {
        if (pass == PointerPass.Main) {
            int i = pointerEvent.type;
            if (i == 4) {
                this.hovering = true;
                onHoverEnter();
            } else if (i == 5) {
                refreshIcon();
            }
        }
    }

    public final void onHoverEnter() {

        FlagHolder isToolImproved = new FlagHolder();
        isToolImproved.value = true;
        NodeTraversal.visitDescendants(this, new TraversalFilter(isToolImproved));
        // The flag starts true and the descendant traversal with TraversalFilter may clear it;
        // this node's icon is applied only if it is still true.
        if (isToolImproved.value) {
            setPointerIcon();
        }
    }

    @Override
    public final Object getTag() {
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }

    public final void setPointerIcon() {
        IconType icon = PointerIcons.hoverIcon;
        ObjectHolder ret = new ObjectHolder();
        NodeTraversal.visitAncestors(this, new ConverterFunction(ret));

        IconService iconService = (IconService) CoroutineBuilders.currentValue(this, Locals.iconService);
        if (iconService != null) {

            ViewIconService ourView = (ViewIconService) iconService;
            IconApplier.INSTANCE.apply(ourView.view, icon);
        }
    }

    public final void refreshIcon() {
        // Only a hovering node acts, so a detach or reset that comes after an exit does nothing.
        if (this.hovering) {
            this.hovering = false;
            // When the node is detached, only the flag is cleared.
            if (isAttached) {
                ObjectHolder ret = new ObjectHolder();
                NodeTraversal.visitAncestors(this, new HoverIconVisitor(ret, 0));
                PointerHoverIconNode node = (PointerHoverIconNode) ret.value;
                Unit unit;
                if (node != null) {
                    node.setPointerIcon();

                    unit = Unit.INSTANCE;
                } else {

                    unit = null;
                }
                // unit stays null only when no ancestor node was found, which selects
                // DefaultIcons.fallback.
                if (unit == null) {

                    IconType icon = DefaultIcons.fallback;

                    IconService iconService = (IconService) CoroutineBuilders.currentValue(this, Locals.iconService);
                    if (iconService != null) {

                        ViewIconService ourView = (ViewIconService) iconService;
                        IconApplier.INSTANCE.apply(ourView.view, icon);
                    }
                }
            }
        }
    }
}
