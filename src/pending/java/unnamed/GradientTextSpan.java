/*
 * A text span that paints its characters with a shader, faded by a fixed alpha. The shader is
 * created lazily from this span, and the size state starts out unknown.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class GradientTextSpan extends CharacterStyle implements UpdateAppearance {
    public final GradientColors colors;
    public final float alpha;
    public final is1 visibleState;
    public final LazyValue shader;

    public GradientTextSpan(GradientColors colors, float alpha) {
        this.colors = colors;
        this.alpha = alpha;
        // The packed value holds two NaN floats, i.e. no size known yet.
        this.visibleState = lq1.l(new FloatUtils(9205357640488583168L), SharedPolicySingleton.STRUCTURAL_EQUALITY);
        // The shader factory runs only on the first getValue, after colors and alpha are already
        // set.
        this.shader = LazyFactory.create(new Handler2(29, this));
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        PaintUtils.applyAlpha(textPaint, this.alpha);
        textPaint.setShader((Shader) this.shader.getValue());
    }
}
