/*
 * Resume state for MovieScreensKt.preloadImages: it holds the label and the suspended locals, and
 * on resume stores the result, sets the top bit of label and calls preloadImages again with
 * itself.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;

public final class SuspendLambda2 extends ContinuationBase {
    public Object result;
    public int label;
    public PreloadSource flow;
    public Context context;
    public Iterator iterator;

    public SuspendLambda2(Completion continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MovieScreensKt.preloadImages(null, null, this);
    }
}
