/*
 * Compose node that draws a press ripple over its content. On each draw it works out the radius
 * and draws the content. It then draws the layered ripple animation and, last, the current Ripple
 * held in state onto the native canvas. The radius comes from the given value, or from the size
 * and bounded flag when that value is NaN. onExit and onCancel clear the state, dispose the
 * Ripple, drop both registry mappings and return it to the owner's unused pool. onEnter does
 * nothing.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.LinkedHashMap;

public final class RippleNode implements DrawModifierNode, PressHandler, RippleRemover {
    public Owner2 owner;
    public final MutableState ripple;
    public long startTime;
    public int targetRadius;
    public final MutableState2 color;
    public final float radius;
    public final MutableState2 rippleAlpha;
    public final ViewGroup parentView;
    public final ResetAction resetAction;
    public final boolean isBounded;
    public final boolean isUnbounded;
    public final MutableState isPressed;
    public final RippleHostState rippleAnimation;

    public RippleNode(boolean bounded, float radius, MutableState2 color, MutableState2 rippleAlpha, ViewGroup parentView) {
        this.isBounded = bounded;
        this.rippleAnimation = new RippleHostState(bounded, new Padding(4, rippleAlpha));
        // isBounded and isUnbounded both store the same bounded argument.
        this.isUnbounded = bounded;
        this.radius = radius;
        this.color = color;
        this.rippleAlpha = rippleAlpha;
        this.parentView = parentView;
        SharedPolicySingleton policy = SharedPolicySingleton.STRUCTURAL_EQUALITY;
        // No ripple is attached at first; isPressed starts as TRUE.
        this.ripple = State.mutableStateOf(null, policy);
        this.isPressed = State.mutableStateOf(Boolean.TRUE, policy);
        this.startTime = 0L;
        // startTime and targetRadius stay at 0 and -1 until the first draw.
        this.targetRadius = -1;
        this.resetAction = new ResetAction(2, this);
    }

    @Override
    public final void removeRipple() {
        this.ripple.setValue(null);
    }

    @Override
    public final void onEnter() {

    }

    @Override
    public final void onExit() {
        Owner2 owner = this.owner;
        if (owner != null) {
            // Clears the state first, so a later draw finds no ripple.
            removeRipple();
            Registry registry = owner.registry;
            Ripple ripple = (Ripple) ((LinkedHashMap) registry.nodeToRipple).get(this);
            if (ripple != null) {
                ripple.dispose();
                LinkedHashMap nodeMap = (LinkedHashMap) registry.nodeToRipple;
                // The reverse map is keyed by the ripple, so the ripple is looked up again and its
                // reverse entry removed before the forward entry goes.
                Ripple current = (Ripple) nodeMap.get(this);
                if (current != null) {
                    PressHandler pressHandler = (PressHandler) ((LinkedHashMap) registry.rippleToNode).remove(current);
                }
                nodeMap.remove(this);
                owner.unusedRipples.add(ripple);
            }
        }
    }

    /**
     * Follows the same release path as onExit.
     */
    @Override
    public final void onCancel() {
        Owner2 owner = this.owner;
        if (owner != null) {
            removeRipple();
            Registry registry = owner.registry;
            Ripple ripple = (Ripple) ((LinkedHashMap) registry.nodeToRipple).get(this);
            if (ripple != null) {
                ripple.dispose();
                LinkedHashMap nodeMap = (LinkedHashMap) registry.nodeToRipple;
                Ripple current = (Ripple) nodeMap.get(this);
                if (current != null) {
                    PressHandler pressHandler = (PressHandler) ((LinkedHashMap) registry.rippleToNode).remove(current);
                }
                nodeMap.remove(this);
                owner.unusedRipples.add(ripple);
            }
        }
    }

    @Override
    public final void draw(NodeDrawScope scope) {
        LayoutDirectionScope drawScope = scope.canvasScope;
        // Stores the current draw size, a packed long, in startTime.
        this.startTime = drawScope.getSize();
        float f = this.radius;
        // A NaN radius means size-based: rippleRadius from the size and the isUnbounded flag,
        // rounded to whole pixels. Any other radius is converted with roundToPx.
        this.targetRadius = Float.isNaN(f) ? MathKt.roundToInt(TimeoutKt.rippleRadius(scope, this.isUnbounded, drawScope.getSize())) : drawScope.roundToPx(f);
        long colorValue = ((ColorValue) this.color.getValue()).value;
        float alpha = ((RippleConfig) this.rippleAlpha.getValue()).alpha;
        // Content is drawn before the ripple layers, so they appear on top of it.
        scope.drawContent();
        float radiusPx = Float.isNaN(f) ? TimeoutKt.rippleRadius(scope, this.isBounded, drawScope.getSize()) : scope.toPx(f);
        this.rippleAnimation.drawLayer(scope, radiusPx, colorValue);
        ComposeCanvas canvas = drawScope.drawContext.getCanvas();
        ((Boolean) this.isPressed.getValue()).booleanValue();
        Ripple ripple = (Ripple) this.ripple.getValue();
        if (ripple != null) {
            // The ripple is refreshed with this frame's size, colour and alpha before it is drawn.
            ripple.update(drawScope.getSize(), colorValue, alpha);
            ripple.draw(AndroidCanvas.toNativeCanvas(canvas));
        }
    }
}
