/*
 * Modifier node that draws ripple feedback for press interactions. It sizes the ripple on each
 * remeasure and forwards start, end and cancel interactions to the abstract onStart and onEnd
 * hooks. It draws the content, then an optional host animation, then the subclass ripple.
 * Interactions held in the bounds queue are replayed only once a measured size exists, because
 * onStart receives the size and radius.
 */
package unnamed;

public abstract class DraggableNode extends ModifierNode implements CompositionLocalConsumer, DrawModifierNode, LayoutAwareModifierNode
{
    public final EventQueue bounds;
    public RippleHostState bridgeAnimEnd;
    public float bridgeDescriptor;
    /**
     * Last measured size, zero until onRemeasured runs.
     */
    public long diff;
    public boolean isKilled;
    public final InteractionSource node;
    public final ColorProvider rippleAlpha;
    public final float rippleSize;
    public final RippleAlphaSource targetSpecialInfo;
    public final boolean unbounded;
    
    public DraggableNode(final InteractionSource node, final boolean unbounded, final float rippleSize, final ColorProvider rippleAlpha, final RippleAlphaSource targetSpecialInfo) {
        this.node = node;
        this.unbounded = unbounded;
        this.rippleSize = rippleSize;
        this.rippleAlpha = rippleAlpha;
        this.targetSpecialInfo = targetSpecialInfo;
        this.diff = 0L;
        this.bounds = new EventQueue();
    }
    
    /**
     * Start passes the current size and radius. End and cancel both pass the press they finish,
     * and any other interaction type is ignored.
     */
    public final void handleInteraction(final Interaction interaction) {
        if (interaction instanceof StartInteraction) {
            this.onStart((StartInteraction)interaction, this.diff, this.bridgeDescriptor);
        }
        else if (interaction instanceof EndInteraction) {
            this.onEnd(((EndInteraction)interaction).press);
        }
        else if (interaction instanceof CancelInteraction) {
            this.onEnd(((CancelInteraction)interaction).press);
        }
    }
    
    @Override
    public final void onAttach() {
        CoroutineBuilders.launch(this.getCoroutineScope(), null, new RippleReset(this, null, 23), 3);
    }
    
    public abstract void drawRipple(final DrawScope p0);
    
    @Override
    public final void draw(final ContentDrawScope drawScope) {
        // Content is drawn first so that the ripple layers sit on top of it.
        drawScope.drawContent();
        final RippleHostState bridgeAnimEnd = this.bridgeAnimEnd;
        if (bridgeAnimEnd != null) {
            bridgeAnimEnd.draw(drawScope, this.bridgeDescriptor, this.rippleAlpha.provide());
        }
        this.drawRipple(drawScope);
    }
    
    @Override
    public final void onRemeasured(final long size) {
        this.isKilled = true;
        final Density density = CoroutineBuilders.requireLayoutNode(this).density;
        this.diff = CompositionUtils.toSize(size);
        final float rippleSize = this.rippleSize;
        // A NaN rippleSize means no explicit size, so the radius comes from density, the bounded
        // flag and the measured size; otherwise the dp value is converted to pixels.
        this.bridgeDescriptor = Float.isNaN(rippleSize) ? RippleRadius.endRadius(density, this.unbounded, this.diff) : density.toPx(rippleSize);
        // interactions queued before the size was known are replayed now
        final EventQueue eventQueue = this.bounds;
        final Object[] items = eventQueue.items;
        // The count is read once before the loop. Afterwards the used range is cleared and count
        // reset to zero, so the same interactions are not replayed on the next remeasure.
        for (int count = eventQueue.count, i = 0; i < count; ++i) {
            this.handleInteraction((Interaction)items[i]);
        }
        ArrayUtils.clear(eventQueue.items, 0, eventQueue.count);
        eventQueue.count = 0;
    }
    
    @Override
    public final boolean shouldAutoInvalidate() {
        // Returning false keeps the node from being redrawn automatically; redraws depend on
        // explicit invalidation.
        return false;
    }
    
    public abstract void onEnd(final StartInteraction p0);
    
    public abstract void onStart(final StartInteraction p0, final long p1, final float p2);
}
