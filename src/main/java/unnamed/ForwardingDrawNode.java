/*
 * A Compose modifier node that supplies semantics by passing each semantics receiver it is given
 * to the stored function. It adds no properties of its own.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.jvm.functions.Function1;

public final class ForwardingDrawNode extends Modifier.Node implements SemanticsModifierNode {

    public final Function1 action;

    public ForwardingDrawNode(Function1 actionFunction) {
        this.action = actionFunction;
    }

    @Override
    public final void applySemantics(SemanticsPropertyReceiver receiver) {
        this.action.invoke(receiver);
    }
}
