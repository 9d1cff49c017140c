/*
 * Composable three-argument function that takes a modifier and a Composer and returns either that
 * modifier extended with a draw action or EmptyModifier. It remembers one StateCell per
 * composition slot. Only when the window is active, the painter is ready, the packed size is valid
 * and the layout color is specified does it launch an effect keyed on the text and size, and
 * attach a DrawContentLambda built from the cell and all four inputs. Replace groups are opened
 * and closed in matching pairs on both paths.
 */
package unnamed;

public final class DrawModifierLambda extends FunctionBase implements ComposableContent {
    public final LayoutSpec layoutSpec;
    public final PainterSource painter;
    public final SizeHolder sizeSource;
    public final ColorFilterSource filterSource;

    public DrawModifierLambda(LayoutSpec layoutSpec, PainterSource painterSource, SizeHolder sizeHolder, ColorFilterSource colorFilterSource) {
        super(3);
        this.layoutSpec = layoutSpec;
        this.painter = painterSource;
        this.sizeSource = sizeHolder;
        this.filterSource = colorFilterSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier2 modifier2 = (Modifier2) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        long packedSize = this.sizeSource.packedSize;
        composer.startReplaceGroup(-84507373);
        Object rememberedValue = composer.rememberedValue();
        // On the first composition of this slot rememberedValue returns AlphabetFactory.EMPTY, so
        // the StateCell is created once and then reused across recompositions.
        if (rememberedValue == AlphabetFactory.EMPTY) {
            rememberedValue = new StateCell();
            composer.updateRememberedValue(rememberedValue);
        }
        StateCell stateCell = (StateCell) rememberedValue;
        // 16 is the packed "unspecified" value
        boolean z = this.layoutSpec.color != 16L;
        if (((WindowStatus) composer.consume(CompositionLocals.windowStatus)).isActive() && this.painter.isReady() && PackedSize.isValid(packedSize) && z) {
            composer.startReplaceGroup(808320157);
            TextContent text = this.sizeSource.text;
            PackedSize size = new PackedSize(packedSize);
            boolean stateChanged = composer.changed(stateCell);
            Object effectTask = composer.rememberedValue();
            // The effect task is rebuilt only when the StateCell changed or nothing was remembered
            // yet, so it keeps its identity across ordinary recompositions.
            if (stateChanged || effectTask == AlphabetFactory.EMPTY) {
                effectTask = new StateCellTask(stateCell, null, 12);
                composer.updateRememberedValue(effectTask);
            }
            Effects.launchedEffect(text, size, (Collector) effectTask, composer);
            // A plain | rather than || makes every changed call run, so each input's slot is
            // compared and recorded on every pass.
            boolean changed = composer.changed(stateCell) | composer.changed(this.filterSource) | composer.changedInstance(this.sizeSource) | composer.changed(this.painter) | composer.changedInstance(this.layoutSpec);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed || rememberedValue2 == AlphabetFactory.EMPTY) {
                rememberedValue2 = new DrawContentLambda(stateCell, this.filterSource, this.sizeSource, this.painter, this.layoutSpec);
                composer.updateRememberedValue(rememberedValue2);
            }
            modifier2 = androidx.compose.ui.draw.a.c(modifier2, (ActionFunction) rememberedValue2);
            composer.end(false);
        } else {
            // This branch opens and closes its own group, so both branches leave the same group
            // structure, and it returns EmptyModifier instead of the incoming modifier.
            composer.startReplaceGroup(809534830);
            composer.end(false);
            modifier2 = EmptyModifier.INSTANCE;
        }
        // Closes the group opened at the start of invoke.
        composer.end(false);
        return modifier2;
    }
}
