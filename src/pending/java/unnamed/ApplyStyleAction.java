package unnamed;

/**
 * Kind 0 sets left, and any other kind sets right; both use sideValue. Up and down are applied the
 * same way in both kinds.
 */
public final class ApplyStyleAction implements ActionFunction {

    public final int kind;

    public final StyleValue sideValue;

    public final StyleValue upValue;

    public final StyleValue downValue;

    public ApplyStyleAction(StyleValue styleValue, StyleValue styleValue2, StyleValue styleValue3, int i) {
        this.kind = i;
        this.sideValue = styleValue;
        this.upValue = styleValue2;
        this.downValue = styleValue3;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        yu2 unit = yu2.a;
        StyleValue styleValue = this.downValue;
        StyleValue styleValue2 = this.upValue;
        StyleValue styleValue3 = this.sideValue;
        StyleBuilder styleBuilder = (StyleBuilder) obj;
        // Kinds other than 0 all take the right-hand path.
        switch (i) {
            case 0:
                styleBuilder.getClass();
                styleBuilder.setLeft(styleValue3);
                styleBuilder.setUp(styleValue2);
                styleBuilder.setDown(styleValue);
                return unit;
            default:
                styleBuilder.getClass();
                styleBuilder.setRight(styleValue3);
                styleBuilder.setUp(styleValue2);
                styleBuilder.setDown(styleValue);
                return unit;
        }
    }
}
