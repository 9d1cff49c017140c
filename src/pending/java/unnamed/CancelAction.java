/*
 * A no-argument function that calls onConfirm on its listener when kind is 0 and onCancel for any
 * other kind, and always returns UnitResult.INSTANCE.
 */
package unnamed;

public final class CancelAction extends FunctionBase implements ValueSupplier {
    public final int kind;
    public final ConfirmListener target;

    public CancelAction(ConfirmListener listener, int i) {
        super(0);
        this.kind = i;
        this.target = listener;
    }

    @Override
    public final Object invoke() {
        UnitResult unit = UnitResult.INSTANCE;
        ConfirmListener listener = this.target;
        switch (this.kind) {
            case 0:
                listener.onConfirm();
                break;
            default:
                listener.onCancel();
                break;
        }
        return unit;
    }
}
