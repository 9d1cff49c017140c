/*
 * Computes two regions from the draw scope and hands each path with its region to z80.s0. The
 * first region starts at offset 0 and spans the width from drawScope.e() by firstHeight. The
 * second starts secondOffset down and shrinks its height by the same amount.
 */
package unnamed;

public final class DualBrushDrawAction implements ActionFunction {

    public final VelocityPath firstPath;

    public final float firstHeight;

    public final VelocityPath secondPath;

    public final float secondOffset;

    public DualBrushDrawAction(VelocityPath velocityPath, float f, VelocityPath velocityPath2, float f2) {
        this.firstPath = velocityPath;
        this.firstHeight = f;
        this.secondPath = velocityPath2;
        this.secondOffset = f2;
    }

    @Override
    public final Object invoke(Object obj) {
        z80 drawScope = (z80) obj;
        drawScope.getClass();
        long a = SizeMath.pack(GeometrySizes.width(drawScope.e()), this.firstHeight);
        z80.s0(drawScope, this.firstPath, 0L, a, 0.0f, null, 122);
        float f = this.secondOffset;
        // Both the shift and the shrink use secondOffset. For example, height 100 and offset 30
        // give a region at y 30 with height 70.
        z80.s0(drawScope, this.secondPath, CoroutineBuilders.packOffset(0.0f, f), SizeMath.pack(GeometrySizes.width(drawScope.e()), GeometrySizes.height(drawScope.e()) - f), 0.0f, null, 120);
        return yu2.a;
    }
}
