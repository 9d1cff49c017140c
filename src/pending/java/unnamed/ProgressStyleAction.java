/*
 * Applies one of two styling steps, chosen by constructor. Kind 0 copies a numeric style value
 * into both scale axes of a layer and sets alpha to 1 or 0.5 from enabled. Kind 1 assigns the
 * holder's label to a draw context and stores enabled under the toggled key.
 */
package unnamed;

public final class ProgressStyleAction implements ActionFunction {

    public final int kind;

    public final Object target;

    public final boolean enabled;

    public ProgressStyleAction(boolean enabled, Style target) {
        this.kind = 0;
        this.enabled = enabled;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        yu2 unit = yu2.a;
        boolean z = this.enabled;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                Style style = (Style) obj2;
                LayerBuilder layerBuilder = (LayerBuilder) obj;
                layerBuilder.getClass();
                // The style value must be a Number, or the cast fails. It is read once for each
                // axis.
                layerBuilder.setScaleX(((Number) style.getValue()).floatValue());
                layerBuilder.setScaleY(((Number) style.getValue()).floatValue());
                // Disabled content is drawn at half alpha.
                layerBuilder.setAlpha(z ? 1.0f : 0.5f);
                return unit;
            default:
                ProgressHolder progressHolder = (ProgressHolder) obj2;
                DrawContext fc = (DrawContext) obj;
                fc.getClass();
                DrawHelpers.assign(fc, progressHolder.label);
                DrawKey drawKey = DrawKeys.toggled;
                DrawProperty drawProperty = DrawHelpers.properties[19];
                Boolean value = z;
                drawKey.getClass();
                // Stores the flag as a boxed Boolean under the toggled key.
                fc.set(drawKey, value);
                return unit;
        }
    }

    /**
     * Selects kind 1 with a ProgressHolder as the target.
     */
    public ProgressStyleAction(ProgressHolder progressHolder, boolean z) {
        this.kind = 1;
        this.target = progressHolder;
        this.enabled = z;
    }
}
