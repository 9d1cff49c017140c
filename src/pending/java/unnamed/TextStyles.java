package unnamed;

/**
 * Holds the fifteen shared text styles, display down to label, each in large, medium and small.
 * All are built once, when the class is first loaded.
 */
public abstract class TextStyles {

  /**
   * Each final field is assigned exactly once in the static block below. A new style needs both a
   * field here and an assignment there, or compilation fails.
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
    TextStyle palette;
    // Every style is built from this one base value, so changing it shifts all fifteen styles at
    // once.
    palette = ColorPalette.DEFAULT;
    // Each call passes size, weight, family, height and spacing from the matching
    // TypographyDefaults entries, then null and the same trailing constant as every other style.
    // Keep the arguments in the order create expects, since a swapped size and height would still
    // compile.
    displayLarge = TextStyle.create(palette, TypographyDefaults.displayLargeSize, TypographyDefaults.displayLargeWeight, TypographyDefaults.displayLargeFamily, TypographyDefaults.displayLargeHeight, TypographyDefaults.displayLargeSpacing, null, 16645977);
    displayMedium = TextStyle.create(palette, TypographyDefaults.displayMediumSize, TypographyDefaults.displayMediumWeight, TypographyDefaults.displayMediumFamily, TypographyDefaults.displayMediumHeight, TypographyDefaults.displayMediumSpacing, null, 16645977);
    displaySmall = TextStyle.create(palette, TypographyDefaults.displaySmallSize, TypographyDefaults.displaySmallWeight, TypographyDefaults.displaySmallFamily, TypographyDefaults.displaySmallHeight, TypographyDefaults.displaySmallSpacing, null, 16645977);
    headlineLarge = TextStyle.create(palette, TypographyDefaults.headlineLargeSize, TypographyDefaults.headlineLargeWeight, TypographyDefaults.headlineLargeFamily, TypographyDefaults.headlineLargeHeight, TypographyDefaults.headlineLargeSpacing, null, 16645977);
    headlineMedium = TextStyle.create(palette, TypographyDefaults.headlineMediumSize, TypographyDefaults.headlineMediumWeight, TypographyDefaults.headlineMediumFamily, TypographyDefaults.headlineMediumHeight, TypographyDefaults.headlineMediumSpacing, null, 16645977);
    headlineSmall = TextStyle.create(palette, TypographyDefaults.headlineSmallSize, TypographyDefaults.headlineSmallWeight, TypographyDefaults.headlineSmallFamily, TypographyDefaults.headlineSmallHeight, TypographyDefaults.headlineSmallSpacing, null, 16645977);
    titleLarge = TextStyle.create(palette, TypographyDefaults.titleLargeSize, TypographyDefaults.titleLargeWeight, TypographyDefaults.titleLargeFamily, TypographyDefaults.titleLargeHeight, TypographyDefaults.titleLargeSpacing, null, 16645977);
    titleMedium = TextStyle.create(palette, TypographyDefaults.titleMediumSize, TypographyDefaults.titleMediumWeight, TypographyDefaults.titleMediumFamily, TypographyDefaults.titleMediumHeight, TypographyDefaults.titleMediumSpacing, null, 16645977);
    titleSmall = TextStyle.create(palette, TypographyDefaults.titleSmallSize, TypographyDefaults.titleSmallWeight, TypographyDefaults.titleSmallFamily, TypographyDefaults.titleSmallHeight, TypographyDefaults.titleSmallSpacing, null, 16645977);
    bodyLarge = TextStyle.create(palette, TypographyDefaults.bodyLargeSize, TypographyDefaults.bodyLargeWeight, TypographyDefaults.bodyLargeFamily, TypographyDefaults.bodyLargeHeight, TypographyDefaults.bodyLargeSpacing, null, 16645977);
    bodyMedium = TextStyle.create(palette, TypographyDefaults.bodyMediumSize, TypographyDefaults.bodyMediumWeight, TypographyDefaults.bodyMediumFamily, TypographyDefaults.bodyMediumHeight, TypographyDefaults.bodyMediumSpacing, null, 16645977);
    bodySmall = TextStyle.create(palette, TypographyDefaults.bodySmallSize, TypographyDefaults.bodySmallWeight, TypographyDefaults.bodySmallFamily, TypographyDefaults.bodySmallHeight, TypographyDefaults.bodySmallSpacing, null, 16645977);
    // The label styles follow the same pattern as the rest; only the TypographyDefaults prefix
    // changes.
    labelLarge = TextStyle.create(palette, TypographyDefaults.labelLargeSize, TypographyDefaults.labelLargeWeight, TypographyDefaults.labelLargeFamily, TypographyDefaults.labelLargeHeight, TypographyDefaults.labelLargeSpacing, null, 16645977);
    labelMedium = TextStyle.create(palette, TypographyDefaults.labelMediumSize, TypographyDefaults.labelMediumWeight, TypographyDefaults.labelMediumFamily, TypographyDefaults.labelMediumHeight, TypographyDefaults.labelMediumSpacing, null, 16645977);
    labelSmall = TextStyle.create(palette, TypographyDefaults.labelSmallSize, TypographyDefaults.labelSmallWeight, TypographyDefaults.labelSmallFamily, TypographyDefaults.labelSmallHeight, TypographyDefaults.labelSmallSpacing, null, 16645977);
  }
}
