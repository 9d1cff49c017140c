/*
 * Exposes one shared ColorDefaults value, set when the class is initialised.
 */
package unnamed;

public abstract class Defaults {
    public static final ColorDefaults defaultColor = ColorDefaults.DEFAULT;
}
