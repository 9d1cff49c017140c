/*
 * Draw callback that paints two fade segments and then hands the same draw scope to next. The
 * split point comes from durationProvider and the target's size. The second segment is always
 * drawn, while the first may be skipped.
 */
package unnamed;

public final class FadeInOutAction extends v31 implements ActionFunction {

    public final int fadeMode;
    public final float baseAlpha;
    public final ValueSupplier durationProvider;
    public final long fadeInDuration;
    public final long fadeOutDuration;
    public final ActionFunction next;

    public FadeInOutAction(int fadeMode, float baseAlpha, ValueSupplier durationProvider, long fadeInDuration, long fadeOutDuration, ActionFunction next) {
        super(1);
        this.fadeMode = fadeMode;
        this.baseAlpha = baseAlpha;
        this.durationProvider = durationProvider;
        this.fadeInDuration = fadeInDuration;
        this.fadeOutDuration = fadeOutDuration;
        this.next = next;
    }

    @Override
    public final Object invoke(Object obj) {
        z80 $this$draw = (z80) obj;
        float radius = GeometrySizes.width($this$draw.e());

        float maxAlpha = this.baseAlpha;
        // When fadeMode is nonzero and the target is not wider than tall, u0 of the width is added
        // to baseAlpha.
        if (this.fadeMode != 0 && !(GeometrySizes.width($this$draw.e()) > GeometrySizes.height($this$draw.e()))) {
            maxAlpha = this.baseAlpha + $this$draw.u0(radius);
        }

        float maxAlphaRatio = maxAlpha / $this$draw.u0(GeometrySizes.height($this$draw.e()));
        float base = ((Number) this.durationProvider.get()).floatValue();
        // threshold is base plus the smaller of base and the ratio. With base 0.3 and ratio 0.5 it
        // is 0.6, so the first segment spans 0.6–1.0; with base 0.6 it exceeds 1 and that segment
        // is skipped.
        float threshold = Math.min(base, maxAlphaRatio) + base;

        if (threshold <= 1.0F) {
            FadeRenderer.draw($this$draw, threshold, 1.0F, this.fadeInDuration, radius, this.fadeMode);
        }

        FadeRenderer.draw($this$draw, 0.0F, base, this.fadeOutDuration, radius, this.fadeMode);
        // next runs only after both segment draws.
        this.next.invoke($this$draw);
        return yu2.a;
    }
}
