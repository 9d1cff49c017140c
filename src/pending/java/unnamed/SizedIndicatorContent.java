/*
 * Composable content that renders ClippedContainer, shifted by an optional packed position. When
 * no composition inputs have changed and the composer may skip, it skips the whole group. When the
 * packed size holds a real position, it builds a layout node padded by the position's x and y and
 * renders the container inside it. Otherwise it renders the container directly with the given
 * modifier.
 */
package unnamed;

public final class SizedIndicatorContent extends FunctionBase implements ComposeFunction2 {
   public final long size;
   public final Modifier2 modifier;

   public SizedIndicatorContent(long size, Modifier2 modifier) {
      super(2);
      this.size = size;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // A value of 2 in the low two bits of the changed flags means no argument has changed, so
      // skipping is only allowed then.
      if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         long size = this.size;
         // Both packed halves NaN means no position was given
         if (size != 9205357640488583168L) {
            // The two branches use different group keys, so switching between them replaces the
            // content instead of reusing slots from the other branch.
            composer.startReplaceGroup(1828881000);
            // The high 32 bits hold the x float and the low 32 bits hold the y float. These become
            // the first two padding values, and the last two are zero.
            float x = Float.intBitsToFloat((int) (size >> 32));
            float y = Float.intBitsToFloat((int) (size & 0xffffffffL));
            Modifier2 padded = Insets.padding(this.modifier, x, y, 0.0F, 0.0F, 12);
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Alignments.contentAlignment, false);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier2 materialized = Delays.materializeModifier(composer, padded);
            NodeFactory factory = NodeUpdaters.constructor;
            composer.startReusableNode();
            // While inserting, a new node is created from the factory. Otherwise the existing node
            // at this position is reused and only its properties are updated.
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }
            Updaters.set(composer, NodeUpdaters.setMeasurePolicy, measurePolicy);
            Updaters.set(composer, NodeUpdaters.setCompositionLocals, localMap);
            KeyHashSetter setKeyHash = NodeUpdaters.setCompositeKeyHash;
            // The compound key hash is written only on insertion or when the remembered value
            // differs, which avoids a redundant update on every recomposition.
            if (composer.inserting || !EqualityUtil.isEqual(composer.rememberedValue(), keyHash)) {
               CompositeKeys.apply(keyHash, composer, keyHash, setKeyHash);
            }
            Updaters.set(composer, NodeUpdaters.setModifier, materialized);
            ClippedContainer.render(null, composer, 0, 1);
            // The first end closes the node opened by startReusableNode and the second closes the
            // replace group. These calls must mirror the start calls in reverse order.
            composer.end(true);
            composer.end(false);
         } else {
            composer.startReplaceGroup(1829217412);
            ClippedContainer.render(this.modifier, composer, 0, 0);
            composer.end(false);
         }
      }
      return Unit.INSTANCE;
   }
}
