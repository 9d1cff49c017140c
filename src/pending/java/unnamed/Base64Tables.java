package unnamed;

/**
 * Holds the standard Base64 alphabet table, built once during class initialization.
 */
public abstract class Base64Tables {
    public static final byte[] standardAlphabet;

    static {
        // Makes sure Base64Config is initialized before the alphabets are built
        Base64Config conf = Base64Config.DEFAULT;
        // Only the standard alphabet's table is stored in a field.
        standardAlphabet = AlphabetFactory.of("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").table;
        AlphabetFactory.of("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
