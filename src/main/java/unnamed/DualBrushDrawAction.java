package unnamed;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;

public final class DualBrushDrawAction implements Function1 {

    public final Brush firstPath;

    public final float firstHeight;

    public final Brush secondPath;

    public final float secondOffset;

    public DualBrushDrawAction(Brush velocityPath, float f, Brush velocityPath2, float f2) {
        this.firstPath = velocityPath;
        this.firstHeight = f;
        this.secondPath = velocityPath2;
        this.secondOffset = f2;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        drawScope.getClass();
        // First band: origin at top-left, full width, firstHeight tall.
        long a = SizeKt.Size(FloatUtils.width(z80.e(drawScope)), this.firstHeight);
        z80.s0(drawScope, this.firstPath, 0L, a, 0.0f, null, 122);
        float f = this.secondOffset;
        // Second band starts secondOffset down and fills the remaining height. For example, height
        // 100 and offset 30 give a 70-tall band at y 30.
        z80.s0(drawScope, this.secondPath, OffsetKt.Offset(0.0f, f), SizeKt.Size(FloatUtils.width(z80.e(drawScope)), FloatUtils.height(z80.e(drawScope)) - f), 0.0f, null, 120);
        return kotlin.Unit.INSTANCE;
    }
}
