/*
 * Visitor for node traversals that returns a TraversalAction for each node. Its behavior depends
 * on the constructor that built it: kind 0 inspects focus nodes and kind 1 inspects hover-icon
 * nodes. Both kinds share a TraversalState whose flag the hover variant can clear.
 */
package unnamed;

public final class TraversalFilter extends FunctionBase implements ActionFunction
{
    public final int kind;
    public final TraversalState state;
    
    /**
     * Builds the focus-node variant, fixing kind at 0.
     */
    public TraversalFilter(final ColorProvider colorProvider, final FocusNode focusNode, final TraversalState state) {
        super(1);
        this.kind = 0;
        this.state = state;
    }
    
    @Override
    public final Object invoke(final Object node) {
        final int kind = this.kind;
        final TraversalState state = this.state;
        switch (kind) {
            case 1: {
                // A hovering node clears the shared flag and cancels the whole traversal at once;
                // any other node lets it continue.
                if (((PointerHoverIconNode)node).hovering) {
                    state.flag = false;
                    return TraversalAction.CancelTraversal;
                }
                return TraversalAction.ContinueTraversal;
            }
            default: {
                TraversalAction traversalAction;
                // A detached focus node has its whole subtree skipped, while an attached one lets
                // the traversal continue into it.
                if (!((FocusNode)node).attached) {
                    traversalAction = TraversalAction.SkipSubtreeAndContinueTraversal;
                }
                else {
                    state.flag = state.flag;
                    traversalAction = TraversalAction.ContinueTraversal;
                }
                return traversalAction;
            }
        }
    }
    
    /**
     * Builds the hover variant, fixing kind at 1.
     */
    public TraversalFilter(final TraversalState state) {
        super(1);
        this.kind = 1;
        this.state = state;
    }
}
