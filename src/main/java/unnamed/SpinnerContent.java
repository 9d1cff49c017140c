package unnamed;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Recomposition lambda that passes its captured arguments to Lists.spinner.
 */
public final class SpinnerContent extends Lambda implements Function2 {
   public final GridCells animation;
   public final Arrangement.Horizontal colors;
   public final LazyGridState content;
   public final Function1 drawStyle;
   public final boolean enabled;
   public final Modifier flags;
   public final int modifier;
   public final FlingBehavior modifierState;
   public final PaddingValues strokeCap;
   public final Arrangement.Vertical strokes;

   public SpinnerContent(GridCells animation, Modifier flags, LazyGridState content, PaddingValues strokeCap, Arrangement.Vertical strokes, Arrangement.Horizontal colors, FlingBehavior modifierState, boolean enabled, Function1 drawStyle, int changed, int modifier) {
      super(2);
      this.animation = animation;
      this.flags = flags;
      this.content = content;
      this.strokeCap = strokeCap;
      this.strokes = strokes;
      this.colors = colors;
      this.modifierState = modifierState;
      this.enabled = enabled;
      this.drawStyle = drawStyle;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Number) changedArg).intValue();
      int changed = RecomposeScopeImplKt.updateChangedFlags(1769473);
      int modifier = this.modifier;
      Lists.spinner(this.animation, this.flags, this.content, this.strokeCap, this.strokes, this.colors, this.modifierState, this.enabled, this.drawStyle, composer, changed, modifier);
      return Unit.INSTANCE;
   }
}
