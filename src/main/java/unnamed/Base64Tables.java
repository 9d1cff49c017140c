package unnamed;

import okio.ByteString;

/**
 * Holds the standard Base64 alphabet table, built once during class initialization.
 */
public abstract class Base64Tables {
    public static final byte[] standardAlphabet;

    static {
        // Makes sure Base64Config is initialized before the alphabets are built
        ByteString.Companion companion = ByteString.Companion;
        // Only the standard alphabet's table is stored in a field.
        standardAlphabet = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
