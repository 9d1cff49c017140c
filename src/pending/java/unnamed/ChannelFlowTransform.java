/*
 * A flow stage that keeps a transform alongside its upstream source and channel settings (context,
 * capacity and overflow policy). copy keeps the transform and upstream and swaps only the
 * settings. collectFlow runs a TransformCollectBlock for this stage inside Subscriber.runScoped.
 */
package unnamed;

public final class ChannelFlowTransform extends ChannelFlowBase {
    public final ComposableContent transform;

    public ChannelFlowTransform(ComposableContent transform, FlowSource upstream, ExecutionContext context, int capacity, OverflowPolicy overflow) {
        super(upstream, context, capacity, overflow);
        this.transform = transform;
    }

    @Override
    public final ChannelFlowBase copy(ExecutionContext context, int capacity, OverflowPolicy overflow) {
        return new ChannelFlowTransform(this.transform, this.upstream, context, capacity, overflow);
    }

    @Override
    public final Object collectFlow(StateCallback flowCollector, ContinuationHandle continuation) {
        Object result = Subscriber.runScoped(new TransformCollectBlock(this, flowCollector, null), continuation);
        // Returns the suspension marker unchanged so the caller suspends; any other outcome is
        // reported as UnitValue.INSTANCE.
        return result == SuspendMarker.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }
}
