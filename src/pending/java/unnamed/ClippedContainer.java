/*
 * Holds two composable functions: container wraps an indicator in IndicatorBox with remembered
 * semantics and a fixed alignment, and dot draws a decorated spacer of fixed size. Each one opens
 * a restart group and skips its body when the composer reports no relevant change. On exit it
 * stores a restart object holding its own arguments, so recomposition can call it again.
 */
package unnamed;

public abstract class ClippedContainer {
    
    /**
     * The integer multiplication runs first, so this is 50 divided by 2.4142137f, about 20.71; dot
     * uses it as the width beside a height of 25.
     */
    public static final float DOT_SIZE = 25 * 2 / 2.4142137f;
    
    public static final void container(final Indicator indicator, final Modifier modifier, long color, final Composer composer, final int changed) {
        composer.startRestartGroup(1776202187);
        final int dirty = (composer.changed(indicator) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16) | 0x80;
        // Bit 0x80 is always set here, so the body is skipped only when the flags show the
        // indicator and modifier slots as unchanged and the composer allows skipping.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            composer.startDefaults();
            int defaultsDirty;
            // The passed color survives only when the caller sets bit 0 and the defaults are still
            // valid; the other path replaces it with the default value before it is used or stored
            // in the restart object.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                defaultsDirty = dirty & ~0x380;
            }
            else {
                defaultsDirty = dirty & ~0x380;
                // default color
                color = 9205357640488583168L;
            }
            composer.endDefaults();
            final int indicatorBits = defaultsDirty & 0xE;
            final boolean indicatorChanged = indicatorBits == 4;
            Object semanticsSlot = composer.rememberedValue();
            // The semantics handler captures the indicator, so it is rebuilt when the indicator's
            // slot reads changed (4) or the slot is empty, and is otherwise reused.
            if (indicatorChanged || semanticsSlot == ComposerState.EMPTY) {
                semanticsSlot = new SemanticsHandler(2, indicator);
                composer.updateRememberedValue(semanticsSlot);
            }
            final Modifier semanticsModifier = Semantics.semantics(modifier, false, (ActionFunction) semanticsSlot);
            IndicatorBox.show(indicator, Alignments.indicatorAlignment, ComposableLambdas.composableLambda(-1653527038,
                    new IndicatorContent(color, semanticsModifier), composer), composer, indicatorBits | 0x1B0);
        }
        final RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new IndicatorRestart(indicator, modifier, color, changed);
        }
    }
    
    public static final void dot(Modifier modifier, final Composer composer, final int changed, final int defaults) {
        composer.startRestartGroup(694251107);
        final int modifierDefault = defaults & 0x1;
        // When the modifier is defaulted, its slot is forced to bits 0x6, so skipping then depends
        // only on bit 0 of changed.
        if (((modifierDefault != 0 ? changed | 0x6 : (composer.changed(modifier) ? 4 : 2) | changed) & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            if (modifierDefault != 0) {
                modifier = EmptyModifier.INSTANCE;
            }
            Spacers.spacer(composer, ModifierUtils.decorate(Sizes.size(modifier, ClippedContainer.DOT_SIZE, 25.0f),
                    DotDecoration.INSTANCE));
        }
        final RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DotRestart(modifier, changed, defaults);
        }
    }
}
