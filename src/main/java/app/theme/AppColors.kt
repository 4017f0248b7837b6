/*
 * Maps each colour role of the app to one Palette colour, choosing by the single isDark flag given
 * at construction; every role is a val, so the colours are fixed once the object is built.
 * AppTheme builds one light and one dark instance and provides the chosen one to the composition.
 * AppTypography takes its text colours from the same instance, and toMaterialColors hands a subset
 * to Material's Colors, with isLight set to the opposite of isDark. The header colour is the only
 * value a caller can set apart from the mode.
 */
package app.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The colours of the app's two modes, by the role each has on screen. Light mode sets dark text on
 * white surfaces, dark mode light text on dark grey ones; brand, error and confirmation roles keep
 * their hue in both. Each colour's getter keeps its plain JVM name (getPrimary, ...), so the Java
 * callers read it as a packed value.
 */
@Immutable
class AppColors(val isDark: Boolean, headerColor: Color? = null) {
    /** The colour of a screen's header; a theme overlay (the onboarding's) replaces it. */
    @get:JvmName("getHeaderColor") val headerColor: Color = headerColor ?: if (isDark) Palette.darkSurface else Palette.white

    /** These colours with the header colour replaced; every other colour stays. */
    fun copy(headerColor: Color = this.headerColor): AppColors = AppColors(isDark, headerColor)

    /**
     * In each mode, background and surface share the default header colour: Palette.white in light
     * mode and Palette.darkSurface in dark mode. A header without an override therefore has the
     * same colour as the page under it. mainBackground, cardBackground, bannerBackground and
     * surfacePrimary repeat this pair.
     */
    @get:JvmName("getBackground") val background: Color = if (isDark) Palette.darkSurface else Palette.white
    @get:JvmName("getSurface") val surface: Color = if (isDark) Palette.darkSurface else Palette.white
    /**
     * Brand-coloured roles take Palette.brand in light mode and Palette.brandLight in dark mode.
     * These include primary, link, cursor, ripple, the focus borders, progressIndicator, the
     * select colours and others below. A change to either Palette entry reaches all of them.
     */
    @get:JvmName("getPrimary") val primary: Color = if (isDark) Palette.brandLight else Palette.brand
    /**
     * Many main-text roles resolve to Palette.textPrimary in light mode and Palette.white in dark
     * mode, among them textPrimary, text, onSurface, textDefault, icon and content. Each is its
     * own property with its own expression, so changing one leaves the others as they are.
     */
    @get:JvmName("getTextPrimary") val textPrimary: Color = if (isDark) Palette.white else Palette.textPrimary
    /**
     * Secondary text uses Palette.textSecondary in light mode and Palette.mediumGrey in dark mode.
     * textSubtle, textTertiary, secondaryText, muted and iconSecondary use the same pair.
     */
    @get:JvmName("getTextSecondary") val textSecondary: Color = if (isDark) Palette.mediumGrey else Palette.textSecondary
    @get:JvmName("getTextEmphasis") val textEmphasis: Color = if (isDark) Palette.white else Palette.textPrimary
    @get:JvmName("getText") val text: Color = if (isDark) Palette.white else Palette.textPrimary
    @get:JvmName("getIconTint") val iconTint: Color = if (isDark) Palette.white else Palette.textPrimary
    @get:JvmName("getIcon") val icon: Color = if (isDark) Palette.white else Palette.textPrimary
    @get:JvmName("getOnSurface") val onSurface: Color = if (isDark) Palette.white else Palette.textPrimary
    /**
     * Divider, border and outline all use Palette.divider in light mode and Palette.darkDivider in
     * dark mode.
     */
    @get:JvmName("getDivider") val divider: Color = if (isDark) Palette.darkDivider else Palette.divider
    @get:JvmName("getBorder") val border: Color = if (isDark) Palette.darkDivider else Palette.divider
    @get:JvmName("getTextDefault") val textDefault: Color = if (isDark) Palette.white else Palette.textPrimary
    @get:JvmName("getOnBackground") val onBackground: Color = if (isDark) Palette.white else Palette.textPrimary
    @get:JvmName("getCardBackground") val cardBackground: Color = if (isDark) Palette.darkSurface else Palette.white
    /**
     * Accent, secondary, error, negative, critical and the other red and green status roles keep
     * one Palette colour in both modes, so isDark has no effect on them.
     */
    @get:JvmName("getAccent") val accent: Color = Palette.accent
    @get:JvmName("getSecondary") val secondary: Color = Palette.accent
    @get:JvmName("getNegative") val negative: Color = Palette.red
    @get:JvmName("getError") val error: Color = Palette.red
    @get:JvmName("getTextSubtle") val textSubtle: Color = if (isDark) Palette.mediumGrey else Palette.textSecondary
    @get:JvmName("getTextStandard") val textStandard: Color = if (isDark) Palette.white else Palette.textPrimary
    @get:JvmName("getOutline") val outline: Color = if (isDark) Palette.darkDivider else Palette.divider
    @get:JvmName("getLink") val link: Color = if (isDark) Palette.brandLight else Palette.brand
    /**
     * black and white are raw Palette colours that ignore the mode, whereas the text and surface
     * roles flip with it.
     */
    @get:JvmName("getBlack") val black: Color = Palette.black
    @get:JvmName("getTextTertiary") val textTertiary: Color = if (isDark) Palette.mediumGrey else Palette.textSecondary
    @get:JvmName("getTextFocused") val textFocused: Color = if (isDark) Palette.brandLight else Palette.brand
    @get:JvmName("getTextError") val textError: Color = Palette.red
    /**
     * In light mode, textDisabled, borderDisabled and backgroundDisabled are all Palette.disabled,
     * so the text, border and fill of a disabled control share one colour. In dark mode all three
     * are Palette.mediumGrey.
     */
    @get:JvmName("getTextDisabled") val textDisabled: Color = if (isDark) Palette.mediumGrey else Palette.disabled
    @get:JvmName("getTextColor") val textColor: Color = if (isDark) Palette.white else Palette.textPrimary
    @get:JvmName("getSelectContent") val selectContent: Color = if (isDark) Palette.white else Palette.textPrimary
    @get:JvmName("getSecondaryText") val secondaryText: Color = if (isDark) Palette.mediumGrey else Palette.textSecondary
    /**
     * Alternate surfaces use Palette.paleGrey in light mode and Palette.darkSurfaceAlt in dark
     * mode, a value distinct from the main surface pair. These include the search bar container
     * and background, sectionBackground, backgroundSubtle and the other alternates.
     */
    @get:JvmName("getSearchBarContainer") val searchBarContainer: Color = if (isDark) Palette.darkSurfaceAlt else Palette.paleGrey
    @get:JvmName("getPromoText") val promoText: Color = Palette.red
    @get:JvmName("getPriceText") val priceText: Color = if (isDark) Palette.white else Palette.textPrimary
    @get:JvmName("getPrice") val price: Color = if (isDark) Palette.white else Palette.textPrimary
    @get:JvmName("getPositive") val positive: Color = Palette.green
    @get:JvmName("getMuted") val muted: Color = if (isDark) Palette.mediumGrey else Palette.textSecondary
    @get:JvmName("getIconPrimary") val iconPrimary: Color = if (isDark) Palette.brandLight else Palette.brand
    @get:JvmName("getIconButtonTint") val iconButtonTint: Color = if (isDark) Palette.white else Palette.textPrimary
    @get:JvmName("getCritical") val critical: Color = Palette.red
    @get:JvmName("getContentOnContainer") val contentOnContainer: Color = if (isDark) Palette.white else Palette.textPrimary
    /**
     * Content drawn on brand, accent or red fills stays Palette.white in both modes. This covers
     * button text, badge content and the Material on-colours.
     */
    @get:JvmName("getButtonTextInverse") val buttonTextInverse: Color = Palette.white
    @get:JvmName("getButtonContent") val buttonContent: Color = Palette.white
    @get:JvmName("getButtonBackground") val buttonBackground: Color = if (isDark) Palette.brandLight else Palette.brand
    @get:JvmName("getBackgroundSubtle") val backgroundSubtle: Color = if (isDark) Palette.darkSurfaceAlt else Palette.paleGrey
    @get:JvmName("getWhite") val white: Color = Palette.white
    /**
     * warningContainer goes from Palette.orangeLight in light mode to Palette.orange in dark mode.
     */
    @get:JvmName("getWarningContainer") val warningContainer: Color = if (isDark) Palette.orange else Palette.orangeLight
    @get:JvmName("getUnfocusedBorder") val unfocusedBorder: Color = if (isDark) Palette.brandLight else Palette.brand
    @get:JvmName("getTextPrimaryAlt") val textPrimaryAlt: Color = if (isDark) Palette.white else Palette.textPrimary
    @get:JvmName("getTextAction") val textAction: Color = if (isDark) Palette.brandLight else Palette.brand
    @get:JvmName("getSurfaceSecondary") val surfaceSecondary: Color = if (isDark) Palette.darkSurfaceAlt else Palette.paleGrey
    @get:JvmName("getSurfacePrimary") val surfacePrimary: Color = if (isDark) Palette.darkSurface else Palette.white
    @get:JvmName("getSurfaceAlternative") val surfaceAlternative: Color = if (isDark) Palette.darkSurfaceAlt else Palette.paleGrey
    @get:JvmName("getSelectedIcon") val selectedIcon: Color = if (isDark) Palette.brandLight else Palette.brand
    @get:JvmName("getSelectBackground") val selectBackground: Color = if (isDark) Palette.brandLight else Palette.brand
    @get:JvmName("getSectionBackground") val sectionBackground: Color = if (isDark) Palette.darkSurfaceAlt else Palette.paleGrey
    @get:JvmName("getSearchBarContent") val searchBarContent: Color = if (isDark) Palette.white else Palette.textPrimary
    @get:JvmName("getSearchBarBackground") val searchBarBackground: Color = if (isDark) Palette.darkSurfaceAlt else Palette.paleGrey
    /**
     * Score badges keep fixed foreground and background pairs in both modes: white on mediumGrey
     * for unrated, textSecondary on lightGrey for unavailable, white on green for top rated, white
     * on brand for shop, and white on blue for rated.
     */
    @get:JvmName("getScoreUnratedForeground") val scoreUnratedForeground: Color = Palette.white
    @get:JvmName("getScoreUnratedBackground") val scoreUnratedBackground: Color = Palette.mediumGrey
    @get:JvmName("getScoreUnavailableForeground") val scoreUnavailableForeground: Color = Palette.textSecondary
    @get:JvmName("getScoreUnavailableBackground") val scoreUnavailableBackground: Color = Palette.lightGrey
    @get:JvmName("getScoreTopRatedForeground") val scoreTopRatedForeground: Color = Palette.white
    @get:JvmName("getScoreTopRatedBackground") val scoreTopRatedBackground: Color = Palette.green
    @get:JvmName("getScoreShopForeground") val scoreShopForeground: Color = Palette.white
    @get:JvmName("getScoreShopBackground") val scoreShopBackground: Color = Palette.brand
    @get:JvmName("getScoreRatedForeground") val scoreRatedForeground: Color = Palette.white
    @get:JvmName("getScoreRatedBackground") val scoreRatedBackground: Color = Palette.blue
    @get:JvmName("getProgressIndicator") val progressIndicator: Color = if (isDark) Palette.brandLight else Palette.brand
    @get:JvmName("getOnSectionBackground") val onSectionBackground: Color = if (isDark) Palette.white else Palette.textPrimary
    @get:JvmName("getMainBackground") val mainBackground: Color = if (isDark) Palette.darkSurface else Palette.white
    @get:JvmName("getLinkColor") val linkColor: Color = if (isDark) Palette.brandLight else Palette.brand
    @get:JvmName("getInlineLink") val inlineLink: Color = if (isDark) Palette.brandLight else Palette.brand
    /**
     * In light mode the info container fill is Palette.brandLight, the same value the brand roles
     * use in dark mode. In dark mode the fill turns to Palette.darkOverlay, while infoEmphasis
     * follows the usual brand pair.
     */
    @get:JvmName("getInfoLightContainer") val infoLightContainer: Color = if (isDark) Palette.darkOverlay else Palette.brandLight
    @get:JvmName("getInfoEmphasis") val infoEmphasis: Color = if (isDark) Palette.brandLight else Palette.brand
    @get:JvmName("getInfoContainer") val infoContainer: Color = if (isDark) Palette.darkOverlay else Palette.brandLight
    @get:JvmName("getIconToolbar") val iconToolbar: Color = if (isDark) Palette.white else Palette.textPrimary
    @get:JvmName("getIconSecondary") val iconSecondary: Color = if (isDark) Palette.mediumGrey else Palette.textSecondary
    @get:JvmName("getIconDestructive") val iconDestructive: Color = Palette.red
    @get:JvmName("getIconConfirmation") val iconConfirmation: Color = Palette.green
    @get:JvmName("getIconColor") val iconColor: Color = if (isDark) Palette.white else Palette.textPrimary
    @get:JvmName("getHeadingText") val headingText: Color = if (isDark) Palette.white else Palette.textPrimary
    @get:JvmName("getForeground") val foreground: Color = if (isDark) Palette.white else Palette.textPrimary
    @get:JvmName("getFocusedBorder") val focusedBorder: Color = if (isDark) Palette.brandLight else Palette.brand
    val `default`: Color = if (isDark) Palette.white else Palette.textPrimary
    @get:JvmName("getCursor") val cursor: Color = if (isDark) Palette.brandLight else Palette.brand
    @get:JvmName("getContentOnLightContainer") val contentOnLightContainer: Color = if (isDark) Palette.white else Palette.textPrimary
    @get:JvmName("getContent") val content: Color = if (isDark) Palette.white else Palette.textPrimary
    @get:JvmName("getComponentPrimary") val componentPrimary: Color = if (isDark) Palette.brandLight else Palette.brand
    @get:JvmName("getButtonBackgroundLight") val buttonBackgroundLight: Color = if (isDark) Palette.darkSurfaceAlt else Palette.paleGrey
    /**
     * buttonBackgroundDark is Palette.brandDark in both modes, whereas buttonBackgroundLight
     * follows the mode between paleGrey and darkSurfaceAlt.
     */
    @get:JvmName("getButtonBackgroundDark") val buttonBackgroundDark: Color = Palette.brandDark
    @get:JvmName("getBorderFocused") val borderFocused: Color = if (isDark) Palette.brandLight else Palette.brand
    @get:JvmName("getBorderError") val borderError: Color = Palette.red
    @get:JvmName("getBorderDisabled") val borderDisabled: Color = if (isDark) Palette.mediumGrey else Palette.disabled
    @get:JvmName("getBannerBackground") val bannerBackground: Color = if (isDark) Palette.darkSurface else Palette.white
    @get:JvmName("getBadgeContent") val badgeContent: Color = Palette.white
    @get:JvmName("getBadgeBackground") val badgeBackground: Color = Palette.red
    @get:JvmName("getBackgroundHighlight") val backgroundHighlight: Color = if (isDark) Palette.darkSurfaceAlt else Palette.paleGrey
    @get:JvmName("getBackgroundDisabled") val backgroundDisabled: Color = if (isDark) Palette.mediumGrey else Palette.disabled
    @get:JvmName("getBackgroundAlternate") val backgroundAlternate: Color = if (isDark) Palette.darkSurfaceAlt else Palette.paleGrey
    @get:JvmName("getAvailabilityText") val availabilityText: Color = Palette.green
    @get:JvmName("getRipple") val ripple: Color = if (isDark) Palette.brandLight else Palette.brand
    /**
     * onPrimary, onSecondary and onError are white in both modes. toMaterialColors passes them to
     * Material as the content colours drawn over primary, secondary and error.
     */
    @get:JvmName("getOnPrimary") val onPrimary: Color = Palette.white
    @get:JvmName("getOnSecondary") val onSecondary: Color = Palette.white
    @get:JvmName("getOnError") val onError: Color = Palette.white
    /**
     * primaryVariant and secondaryVariant both resolve to the brand pair. In Material's palette
     * the secondary variant is therefore brand-coloured, while secondary itself is Palette.accent.
     */
    @get:JvmName("getPrimaryVariant") val primaryVariant: Color = if (isDark) Palette.brandLight else Palette.brand
    @get:JvmName("getSecondaryVariant") val secondaryVariant: Color = if (isDark) Palette.brandLight else Palette.brand
    // Text colours of the Typography styles: headings and display text in the main text colour,
    // labels and small titles in the secondary one, emphasized text in the brand colour.
    @get:JvmName("getDisplayText") val displayText: Color = if (isDark) Palette.white else Palette.textPrimary
    @get:JvmName("getDisplayMediumText") val displayMediumText: Color = if (isDark) Palette.white else Palette.textPrimary
    @get:JvmName("getHeadlineText") val headlineText: Color = if (isDark) Palette.white else Palette.textPrimary
    @get:JvmName("getHeadlineMediumText") val headlineMediumText: Color = if (isDark) Palette.white else Palette.textPrimary
    @get:JvmName("getTitleSmallText") val titleSmallText: Color = if (isDark) Palette.mediumGrey else Palette.textSecondary
    @get:JvmName("getOverlineText") val overlineText: Color = if (isDark) Palette.mediumGrey else Palette.textSecondary
    @get:JvmName("getMonospaceText") val monospaceText: Color = if (isDark) Palette.white else Palette.textPrimary
    @get:JvmName("getLabelText") val labelText: Color = if (isDark) Palette.mediumGrey else Palette.textSecondary
    @get:JvmName("getEmphasizedText") val emphasizedText: Color = if (isDark) Palette.brandLight else Palette.brand

    // Button colours (AppButtonDefaults, Java, reads them as packed values): primary is the brand
    // fill with white text, secondary a white (dark: grey) fill with brand text, add-to-basket the
    // accent fill; disabled buttons are grey with muted text in both modes.
    @get:JvmName("getPrimaryBackground") val primaryBackground: Color = if (isDark) Palette.brandLight else Palette.brand
    @get:JvmName("getPrimaryContent") val primaryContent: Color = Palette.white
    /**
     * The secondary button fill is Palette.white in light mode, the same as the surface, with
     * brand-coloured text. In dark mode the fill is Palette.darkSurfaceAlt with white text.
     */
    @get:JvmName("getSecondaryBackground") val secondaryBackground: Color = if (isDark) Palette.darkSurfaceAlt else Palette.white
    @get:JvmName("getSecondaryContent") val secondaryContent: Color = if (isDark) Palette.white else Palette.brand
    /**
     * A disabled button has a Palette.disabled fill with textSecondary content in light mode, and
     * a Palette.darkGrey fill with mediumGrey content in dark mode.
     */
    @get:JvmName("getDisabledBackground") val disabledBackground: Color = if (isDark) Palette.darkGrey else Palette.disabled
    @get:JvmName("getDisabledContent") val disabledContent: Color = if (isDark) Palette.mediumGrey else Palette.textSecondary
    /**
     * The add-to-basket colours do not depend on the mode: an accent fill, white content, and
     * green for its accent.
     */
    @get:JvmName("getAddToBasketBackground") val addToBasketBackground: Color = Palette.accent
    @get:JvmName("getAddToBasketContent") val addToBasketContent: Color = Palette.white
    @get:JvmName("getAddToBasketAccent") val addToBasketAccent: Color = Palette.green
    // Rating stars: the filled part of a star, and the empty rest.
    @get:JvmName("getRatingEnabled") val ratingEnabled: Color = Palette.orange
    /**
     * The filled part of a star is Palette.orange in both modes; only the empty part switches,
     * from lightGrey in light mode to darkGrey in dark mode.
     */
    @get:JvmName("getRatingDisabled") val ratingDisabled: Color = if (isDark) Palette.darkGrey else Palette.lightGrey

    /** The same roles for Material's own components. */
    fun toMaterialColors(): Colors = Colors(
        primary = primary, primaryVariant = primaryVariant, secondary = secondary,
        secondaryVariant = secondaryVariant, background = background, surface = surface, error = error,
        onPrimary = onPrimary, onSecondary = onSecondary, onBackground = onBackground, onSurface = onSurface,
        onError = onError, isLight = !isDark
    )

    // The party label above a product title, as the link colour: in the light theme, and in the dark one.
    @get:JvmName("getPartyLabelPrimary") val partyLabelPrimary: Color = Palette.brand
    /**
     * Neither of these two reads isDark. The caller has to choose between them by the theme
     * itself, for example through AppTheme.isDark.
     */
    @get:JvmName("getPartyLabelSecondary") val partyLabelSecondary: Color = Palette.brandLight
}
