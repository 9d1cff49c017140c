/*
 * Frame clock bound to one Choreographer, which is fetched by a blocking call when the class
 * loads. J suspends its caller until a posted frame callback fires. The context methods delegate
 * to CoroutineBuilders, so this object serves as its own coroutine context element.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameClock implements tj1 {
    public static final FrameClock INSTANCE = new FrameClock();
    public static final Choreographer choreographer;

    static {
        q30 dispatcher = w60.a;
        choreographer = (Choreographer) Delays.runBlocking(jf1.a.o, new ChoreographerInit(2, null, 1));
    }

    public final Object J(ActionFunction actionFunction, jx continuation) {
        // The cancellable handle is resumed through frameCallback. On cancellation, CancelHandler
        // receives the same callback object.
        SubscriptionHandle subscriptionHandle = new SubscriptionHandle(1, EqualityUtil.intercepted(continuation));
        subscriptionHandle.initCancellability();
        k9 frameCallback = new k9(subscriptionHandle, actionFunction);
        choreographer.postFrameCallback(frameCallback);
        subscriptionHandle.invokeOnCancellation(new CancelHandler(11, frameCallback));
        return subscriptionHandle.getResult();
    }

    public final Object l(Object obj, ComposeFunction2 composeFunction2) {
        return composeFunction2.invoke(obj, this);
    }

    public final py n(py coroutineContext) {
        return CoroutineBuilders.plusContext(this, coroutineContext);
    }

    public final ny q(oy key) {
        return CoroutineBuilders.getElement(this, key);
    }

    public final py x(oy key) {
        return CoroutineBuilders.minusKeyOf(this, key);
    }
}
