package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * The app's colours for the Kotlin screens, as Compose Colors (Palette holds the same values packed
 * for the Java screens).
 */
object AppColors {
    val Text = Color(Palette.textPrimary.toULong())
    val Muted = Color(Palette.textSecondary.toULong())
    val Card = Color(0xFF161922)
    val CardRaised = Color(0xFF1E222C)
    val Border = Color(0xFF34373F)
    val Accent = Color(Palette.accent.toULong())
    /** Text and icons drawn on a focused (accent-filled) card or button. */
    val OnFocus = Color(Palette.onAccent.toULong())
    /** Fill of a focused button or card. */
    val FocusFill = Color(Palette.focused.toULong())
    val Background = Color(0xFF0B0D14)

    // SynapseScreen's names
    val progressTrack = Color(0x33FFFFFF)
    val errorText = Color(0xFFE85D5D)
    @get:JvmName("accentColor") val accent = Accent
    @get:JvmName("backgroundColor") val background = Background
    val secondaryText = Muted
    @get:JvmName("cardColor") val card = Card
    val divider = Color(Palette.divider.toULong())
    val surface = Color(0xFF12141B)
    /** The brand mark and the app name. */
    val color = Accent
}

/**
 * The app's text sizes for the Kotlin screens (FontSizes holds the packed values for the Java
 * screens).
 */
object TextScale {
    val Caption = 13.sp
    val Small = 14.sp
    val Body = 16.sp
    val Input = 18.sp
    val Heading = 24.sp
    val Huge = 34.sp
    val brand = 22.sp
}
