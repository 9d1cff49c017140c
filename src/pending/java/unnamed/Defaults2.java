package unnamed;

/**
 * One shared default instance, created once when the class loads.
 */
public abstract class Defaults2 {
    public static final ConversionMap DEFAULT_CONFIG = new ConversionMap(0);
}
