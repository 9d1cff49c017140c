/*
 * Exposes five typography tokens from FontStyleTokens under shorter names. Each field holds the
 * same token reference as its source at class initialization.
 */
package unnamed;

public abstract class TypeStyles {

    public static final FontStyleToken label = FontStyleTokens.labelStyle;

    public static final FontStyleToken display = FontStyleTokens.displayStyle;

    public static final FontStyleToken headline = FontStyleTokens.headlineStyle;

    public static final FontStyleToken title = FontStyleTokens.titleStyle;

    public static final FontStyleToken body = FontStyleTokens.bodyStyle;
}
