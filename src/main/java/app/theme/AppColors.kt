package app.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The colours of the app's two modes, by the role each has on screen. Light mode sets dark text on
 * white surfaces, dark mode light text on dark grey ones; brand, error and confirmation roles keep
 * their hue in both.
 */
@Immutable
class AppColors(val isDark: Boolean) {
    val background: Color = if (isDark) Palette.darkSurface else Palette.white
    val surface: Color = if (isDark) Palette.darkSurface else Palette.white
    val primary: Color = if (isDark) Palette.brandLight else Palette.brand
    val textPrimary: Color = if (isDark) Palette.white else Palette.textPrimary
    val textSecondary: Color = if (isDark) Palette.mediumGrey else Palette.textSecondary
    val text: Color = if (isDark) Palette.white else Palette.textPrimary
    val iconTint: Color = if (isDark) Palette.white else Palette.textPrimary
    val icon: Color = if (isDark) Palette.white else Palette.textPrimary
    val onSurface: Color = if (isDark) Palette.white else Palette.textPrimary
    val divider: Color = if (isDark) Palette.darkDivider else Palette.divider
    val border: Color = if (isDark) Palette.darkDivider else Palette.divider
    val textDefault: Color = if (isDark) Palette.white else Palette.textPrimary
    val onBackground: Color = if (isDark) Palette.white else Palette.textPrimary
    val cardBackground: Color = if (isDark) Palette.darkSurface else Palette.white
    val accent: Color = Palette.accent
    val secondary: Color = Palette.accent
    val negative: Color = Palette.red
    val error: Color = Palette.red
    val textSubtle: Color = if (isDark) Palette.mediumGrey else Palette.textSecondary
    val textStandard: Color = if (isDark) Palette.white else Palette.textPrimary
    @get:JvmName("getOutline") val outline: Color = if (isDark) Palette.darkDivider else Palette.divider
    val link: Color = if (isDark) Palette.brandLight else Palette.brand
    val black: Color = Palette.black
    val textTertiary: Color = if (isDark) Palette.mediumGrey else Palette.textSecondary
    val textFocused: Color = if (isDark) Palette.brandLight else Palette.brand
    val textError: Color = Palette.red
    val textDisabled: Color = if (isDark) Palette.mediumGrey else Palette.disabled
    val textColor: Color = if (isDark) Palette.white else Palette.textPrimary
    val selectContent: Color = if (isDark) Palette.white else Palette.textPrimary
    val secondaryText: Color = if (isDark) Palette.mediumGrey else Palette.textSecondary
    val searchBarContainer: Color = if (isDark) Palette.darkSurfaceAlt else Palette.paleGrey
    val promoText: Color = Palette.red
    val priceText: Color = if (isDark) Palette.white else Palette.textPrimary
    val price: Color = if (isDark) Palette.white else Palette.textPrimary
    val positive: Color = Palette.green
    val muted: Color = if (isDark) Palette.mediumGrey else Palette.textSecondary
    val iconPrimary: Color = if (isDark) Palette.brandLight else Palette.brand
    val iconButtonTint: Color = if (isDark) Palette.white else Palette.textPrimary
    val critical: Color = Palette.red
    val contentOnContainer: Color = if (isDark) Palette.white else Palette.textPrimary
    val buttonTextInverse: Color = Palette.white
    val buttonContent: Color = Palette.white
    val buttonBackground: Color = if (isDark) Palette.brandLight else Palette.brand
    val backgroundSubtle: Color = if (isDark) Palette.darkSurfaceAlt else Palette.paleGrey
    val white: Color = Palette.white
    val warningContainer: Color = if (isDark) Palette.orange else Palette.orangeLight
    val unfocusedBorder: Color = if (isDark) Palette.brandLight else Palette.brand
    val textPrimaryAlt: Color = if (isDark) Palette.white else Palette.textPrimary
    val textAction: Color = if (isDark) Palette.brandLight else Palette.brand
    val surfaceSecondary: Color = if (isDark) Palette.darkSurfaceAlt else Palette.paleGrey
    val surfacePrimary: Color = if (isDark) Palette.darkSurface else Palette.white
    val surfaceAlternative: Color = if (isDark) Palette.darkSurfaceAlt else Palette.paleGrey
    val selectedIcon: Color = if (isDark) Palette.brandLight else Palette.brand
    val selectBackground: Color = if (isDark) Palette.brandLight else Palette.brand
    val sectionBackground: Color = if (isDark) Palette.darkSurfaceAlt else Palette.paleGrey
    val searchBarContent: Color = if (isDark) Palette.white else Palette.textPrimary
    val searchBarBackground: Color = if (isDark) Palette.darkSurfaceAlt else Palette.paleGrey
    val scoreUnratedForeground: Color = Palette.white
    val scoreUnratedBackground: Color = Palette.mediumGrey
    val scoreUnavailableForeground: Color = Palette.textSecondary
    val scoreUnavailableBackground: Color = Palette.lightGrey
    val scoreTopRatedForeground: Color = Palette.white
    val scoreTopRatedBackground: Color = Palette.green
    val scoreShopForeground: Color = Palette.white
    val scoreShopBackground: Color = Palette.brand
    val scoreRatedForeground: Color = Palette.white
    val scoreRatedBackground: Color = Palette.blue
    val progressIndicator: Color = if (isDark) Palette.brandLight else Palette.brand
    val onSectionBackground: Color = if (isDark) Palette.white else Palette.textPrimary
    val mainBackground: Color = if (isDark) Palette.darkSurface else Palette.white
    val linkColor: Color = if (isDark) Palette.brandLight else Palette.brand
    val inlineLink: Color = if (isDark) Palette.brandLight else Palette.brand
    val infoLightContainer: Color = if (isDark) Palette.darkOverlay else Palette.brandLight
    val infoEmphasis: Color = if (isDark) Palette.brandLight else Palette.brand
    val infoContainer: Color = if (isDark) Palette.darkOverlay else Palette.brandLight
    val iconToolbar: Color = if (isDark) Palette.white else Palette.textPrimary
    val iconSecondary: Color = if (isDark) Palette.mediumGrey else Palette.textSecondary
    val iconDestructive: Color = Palette.red
    val iconConfirmation: Color = Palette.green
    val iconColor: Color = if (isDark) Palette.white else Palette.textPrimary
    val headingText: Color = if (isDark) Palette.white else Palette.textPrimary
    val foreground: Color = if (isDark) Palette.white else Palette.textPrimary
    val focusedBorder: Color = if (isDark) Palette.brandLight else Palette.brand
    val `default`: Color = if (isDark) Palette.white else Palette.textPrimary
    val cursor: Color = if (isDark) Palette.brandLight else Palette.brand
    val contentOnLightContainer: Color = if (isDark) Palette.white else Palette.textPrimary
    val content: Color = if (isDark) Palette.white else Palette.textPrimary
    val componentPrimary: Color = if (isDark) Palette.brandLight else Palette.brand
    val buttonBackgroundLight: Color = if (isDark) Palette.darkSurfaceAlt else Palette.paleGrey
    val buttonBackgroundDark: Color = Palette.brandDark
    val borderFocused: Color = if (isDark) Palette.brandLight else Palette.brand
    val borderError: Color = Palette.red
    val borderDisabled: Color = if (isDark) Palette.mediumGrey else Palette.disabled
    val bannerBackground: Color = if (isDark) Palette.darkSurface else Palette.white
    val badgeContent: Color = Palette.white
    val badgeBackground: Color = Palette.red
    val backgroundHighlight: Color = if (isDark) Palette.darkSurfaceAlt else Palette.paleGrey
    val backgroundDisabled: Color = if (isDark) Palette.mediumGrey else Palette.disabled
    val backgroundAlternate: Color = if (isDark) Palette.darkSurfaceAlt else Palette.paleGrey
    val availabilityText: Color = Palette.green
    val ripple: Color = if (isDark) Palette.brandLight else Palette.brand
    val onPrimary: Color = Palette.white
    val onSecondary: Color = Palette.white
    val onError: Color = Palette.white
    val primaryVariant: Color = if (isDark) Palette.brandLight else Palette.brand
    val secondaryVariant: Color = if (isDark) Palette.brandLight else Palette.brand
    // Text colours of the Typography styles: headings and display text in the main text colour,
    // labels and small titles in the secondary one, emphasized text in the brand colour.
    val displayText: Color = if (isDark) Palette.white else Palette.textPrimary
    val displayMediumText: Color = if (isDark) Palette.white else Palette.textPrimary
    val headlineText: Color = if (isDark) Palette.white else Palette.textPrimary
    val headlineMediumText: Color = if (isDark) Palette.white else Palette.textPrimary
    val titleSmallText: Color = if (isDark) Palette.mediumGrey else Palette.textSecondary
    val overlineText: Color = if (isDark) Palette.mediumGrey else Palette.textSecondary
    val monospaceText: Color = if (isDark) Palette.white else Palette.textPrimary
    val labelText: Color = if (isDark) Palette.mediumGrey else Palette.textSecondary
    val emphasizedText: Color = if (isDark) Palette.brandLight else Palette.brand

    // Button colours (BolButtonDefaults, Java, reads them as packed values): primary is the brand
    // fill with white text, secondary a white (dark: grey) fill with brand text, add-to-basket the
    // accent fill; disabled buttons are grey with muted text in both modes.
    @get:JvmName("getPrimaryBackground") val primaryBackground: Color = if (isDark) Palette.brandLight else Palette.brand
    @get:JvmName("getPrimaryContent") val primaryContent: Color = Palette.white
    @get:JvmName("getSecondaryBackground") val secondaryBackground: Color = if (isDark) Palette.darkSurfaceAlt else Palette.white
    @get:JvmName("getSecondaryContent") val secondaryContent: Color = if (isDark) Palette.white else Palette.brand
    @get:JvmName("getDisabledBackground") val disabledBackground: Color = if (isDark) Palette.darkGrey else Palette.disabled
    @get:JvmName("getDisabledContent") val disabledContent: Color = if (isDark) Palette.mediumGrey else Palette.textSecondary
    @get:JvmName("getAddToBasketBackground") val addToBasketBackground: Color = Palette.accent
    @get:JvmName("getAddToBasketContent") val addToBasketContent: Color = Palette.white
    @get:JvmName("getAddToBasketAccent") val addToBasketAccent: Color = Palette.green

    /** The same roles for Material's own components. */
    fun toMaterialColors(): Colors = Colors(
        primary = primary, primaryVariant = primaryVariant, secondary = secondary,
        secondaryVariant = secondaryVariant, background = background, surface = surface, error = error,
        onPrimary = onPrimary, onSecondary = onSecondary, onBackground = onBackground, onSurface = onSurface,
        onError = onError, isLight = !isDark
    )
}
