/*
 * One constant array of twelve integer identifiers in ascending order, meant to be read by
 * position.
 */
package unnamed;

public abstract class StyleableIds {
    public static final int[] attrIds = {
            16842948,
            16842987,
            16842993,
            2130837516,
            2130837517,
            2130837518,
            2130837519,
            2130837520,
            2130837540,
            2130837556,
            2130837576,
            2130837577
    };
}
