package unnamed;

/**
 * Configures each draw context by handing it to the wrapped action.
 */
public final class ForwardingDrawNode extends DrawNodeBase implements DrawNode {

    public final ActionFunction action;

    public ForwardingDrawNode(ActionFunction actionFunction) {
        this.action = actionFunction;
    }

    @Override
    public final void configure(DrawContext fc) {
        this.action.invoke(fc);
    }
}
