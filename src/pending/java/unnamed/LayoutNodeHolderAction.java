/*
 * Callback that binds an Android view holder to its layout node, with index choosing one of three
 * actions. Despite their names, the field layoutNode holds the AndroidViewHolder and the field
 * holder holds the LayoutNode. Index 0 registers the pair in both maps of a ComposeHostView's
 * views handler, adds the holder there and sets its accessibility, then puts the wrapped view
 * inside the holder. Index 1 syncs layout; any other index also sets layoutRequested on the owner
 * view.
 */
package unnamed;

public final class LayoutNodeHolderAction extends Lambda implements Function1 {
    public final int index;
    public final AndroidViewHolder layoutNode;
    public final LayoutNode holder;

    public LayoutNodeHolderAction(AndroidViewHolder androidViewHolder, LayoutNode layoutNode, int i) {
        super(1);
        this.index = i;
        this.layoutNode = androidViewHolder;
        this.holder = layoutNode;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutNode holder = this.holder;
        AndroidViewHolder layoutNode = this.layoutNode;
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ViewTarget viewTarget = (ViewTarget) obj;
                // Targets that are not a ComposeHostView skip registration but still go through
                // the child-view step below.
                ComposeHostView hostView = viewTarget instanceof ComposeHostView ? (ComposeHostView) viewTarget : null;
                if (hostView != null) {
                    hostView.getAndroidViewsHandler$ui_release().getHolderToLayoutNode().put(layoutNode, holder);
                    hostView.getAndroidViewsHandler$ui_release().addView(layoutNode);
                    hostView.getAndroidViewsHandler$ui_release().getLayoutNodeToHolder().put(holder, layoutNode);
                    // 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES.
                    layoutNode.setImportantForAccessibility(1);
                    ViewCompatUtil.setAccessibilityDelegate(layoutNode, new HolderAccessibilityDelegate(hostView, holder, hostView));
                }
                // Adds the wrapped view only when the holder is not already its parent, so
                // repeated attaches do not add it twice.
                if (layoutNode.getView().getParent() != layoutNode) {
                    layoutNode.addView(layoutNode.getView());
                }
                break;
            case 1:
                NodeEvent nodeEvent = (NodeEvent) obj;
                ComposeUtil.syncLayout(layoutNode, holder);
                break;
            default:
                SelectedItem selectedItem = (SelectedItem) obj;
                ComposeUtil.syncLayout(layoutNode, holder);
                ((ComposeHostView) layoutNode.ownerView).layoutRequested = true;
                break;
        }
        return unit;
    }
}
