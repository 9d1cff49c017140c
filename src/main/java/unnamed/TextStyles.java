/*
 * Exposes the fifteen standard Material 3 text styles as static constants, so code outside a
 * composable can read them. A static initializer builds one default Typography and copies each of
 * its styles into the matching field once, when the class is first loaded.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.material3.tokens.TypographyTokensKt;
import androidx.compose.ui.text.TextStyle;

public abstract class TextStyles {

  /**
   * Each field is assigned exactly once in the static block below and holds the Typography value
   * of the same name.
   */
  public static final TextStyle displayLarge;
  public static final TextStyle displayMedium;
  public static final TextStyle displaySmall;
  public static final TextStyle headlineLarge;
  public static final TextStyle headlineMedium;
  public static final TextStyle headlineSmall;
  public static final TextStyle titleLarge;
  public static final TextStyle titleMedium;
  public static final TextStyle titleSmall;
  public static final TextStyle bodyLarge;
  public static final TextStyle bodyMedium;
  public static final TextStyle bodySmall;
  public static final TextStyle labelLarge;
  public static final TextStyle labelMedium;
  public static final TextStyle labelSmall;

  static {
    TextStyle defaultStyle;
    // One default-constructed Typography supplies every field, so all fifteen styles share its
    // defaults, and any change to the theme's type scale has to be made here, not in the fields.
    final Typography typography = new Typography();
    defaultStyle = TypographyTokensKt.getDefaultTextStyle();
    displayLarge = typography.getDisplayLarge();
    displayMedium = typography.getDisplayMedium();
    displaySmall = typography.getDisplaySmall();
    headlineLarge = typography.getHeadlineLarge();
    headlineMedium = typography.getHeadlineMedium();
    headlineSmall = typography.getHeadlineSmall();
    titleLarge = typography.getTitleLarge();
    titleMedium = typography.getTitleMedium();
    titleSmall = typography.getTitleSmall();
    bodyLarge = typography.getBodyLarge();
    bodyMedium = typography.getBodyMedium();
    bodySmall = typography.getBodySmall();
    labelLarge = typography.getLabelLarge();
    labelMedium = typography.getLabelMedium();
    labelSmall = typography.getLabelSmall();
  }
}
