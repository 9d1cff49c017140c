/*
 * Forwards gesture input to a ResultSink. Kind 0 sends a packed start offset to onStart. Any other
 * kind takes a position delta from the TimeoutScope, sends it to onDrag and then consumes the
 * event.
 */
package unnamed;

public final class ResultSinkAction extends FunctionBase implements ActionFunction {

    public final int kind;

    public final ResultSink sink;

    public ResultSinkAction(ResultSink resultSink, int i) {
        super(1);
        this.kind = i;
        this.sink = resultSink;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        yu2 unit = yu2.a;
        ResultSink resultSink = this.sink;
        switch (i) {
            case 0:
                resultSink.onStart(((PackedOffset) obj).packed);
                return unit;
            default:
                TimeoutScope timeoutScope = (TimeoutScope) obj;
                resultSink.onDrag(TimeoutKt.positionDelta(timeoutScope, false));
                // Consumes only after the delta has been read and forwarded.
                timeoutScope.consume();
                return unit;
        }
    }
}
