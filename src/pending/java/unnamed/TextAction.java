package unnamed;

/**
 * Semantics action that writes text as the description.
 */
public final class TextAction extends FunctionBase implements ActionFunction {
    public final String text;
    public final int kind;

    public TextAction(String str, int i) {
        super(1);
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            // Kind 0 also sets role 5; every other kind sets only the description.
            case 0:
                PropertyReceiver properties = (PropertyReceiver) p1;
                PropertyWriters.setDescription(properties, this.text);

                PropertyWriters.setRole(properties, 5);
                return Unit.INSTANCE;
            default:
                PropertyWriters.setDescription((PropertyReceiver) p1, this.text);
                return Unit.INSTANCE;
        }
    }
}
