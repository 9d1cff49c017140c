/*
 * Lays out a column that fills the available size and runs the captured column content inside it.
 * The column is inset first by the given padding values and then by horizontal and vertical
 * spacing. Children stack from the top and align to the start edge.
 */
package unnamed;

public final class PaddedContent implements ComposeFunction2
{
    public final PaddingValues $padding;
    public final float $horizontalSpacing;
    public final float $verticalSpacing;
    public final ComposableLambda $verticalColumnSection;
    
    public PaddedContent(final PaddingValues padding, final float horizontalSpacing, final float verticalSpacing, final ComposableLambda verticalColumnSection) {
        this.$padding = padding;
        this.$horizontalSpacing = horizontalSpacing;
        this.$verticalSpacing = verticalSpacing;
        this.$verticalColumnSection = verticalColumnSection;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        // When the low two bits of the flags equal 2 and the composer is skipping, nothing is
        // re-emitted.
        if ((((Integer) o2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            // Fill comes first, then the padding values, then the spacing, so the spacing adds to
            // the padding rather than replacing it.
            final Modifier d = Insets.padding(MiscUtils.padding(Sizes.fillMaxSize, this.$padding), this.$horizontalSpacing, this.$verticalSpacing);
            final ColumnMeasurePolicy column = PolicyFactory.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
            final int currentCompositeKeyHash = composer.compoundKeyHash;
            final LocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            final Modifier materializeModifier = Delays.materialize(composer, d);
            LayoutNode.Companion.getClass();
            final NodeFactory constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            Updaters.set(composer, NodeSetters.SET_MEASURE_POLICY, column);
            Updaters.set(composer, NodeSetters.SET_COMPOSITION_LOCAL_MAP, currentCompositionLocalMap);
            final StaticLambda setCompositeKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !EqualityUtil.isEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                Updaters.setCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updaters.set(composer, NodeSetters.SET_MODIFIER, materializeModifier);
            final Integer n = 6;
            this.$verticalColumnSection.invoke(ColumnScope.INSTANCE, composer, n);
            // Closes the node opened by startReusableNode. It must follow the content call so the
            // children belong to this column.
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
