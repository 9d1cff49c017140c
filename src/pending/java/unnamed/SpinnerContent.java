/*
 * Recomposition callback that calls Lists.spinner again with the arguments captured at
 * construction, passing the given composer each time. The fields are handed over positionally in
 * the order the constructor received them. The changed value passed in is not what reaches the
 * call; the flags are derived from a fixed constant.
 */
package unnamed;

public final class SpinnerContent extends FunctionBase implements ComposeFunction2 {
   public final ContentParams animation;
   public final CapStyle colors;
   public final LazyListState content;
   public final Function1 drawStyle;
   public final boolean enabled;
   public final Modifier2 flags;
   public final int modifier;
   public final AnimationController modifierState;
   public final ColorSet strokeCap;
   public final StrokeSet strokes;

   /**
    * The changed parameter is not stored. Only the final int is kept, and it is passed to
    * Lists.spinner as its last argument.
    */
   public SpinnerContent(ContentParams animation, Modifier2 flags, LazyListState content, ColorSet strokeCap, StrokeSet strokes, CapStyle colors, AnimationController modifierState, boolean enabled, Function1 drawStyle, int changed, int modifier) {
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
      // The flags come from a fixed constant through ChangedFlags.update, so they are the same on
      // every invocation, whatever changed value arrives.
      int changed = ChangedFlags.update(1769473);
      int modifier = this.modifier;
      Lists.spinner(this.animation, this.flags, this.content, this.strokeCap, this.strokes, this.colors, this.modifierState, this.enabled, this.drawStyle, composer, changed, modifier);
      return Unit.INSTANCE;
   }
}
