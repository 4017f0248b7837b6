/*
 * Supplies button styling values: a text style, spacing, shape, padding and elevation, plus color
 * and border holders for primary, secondary, tertiary, outlined and add-to-basket buttons. Methods
 * that take a defaults mask start from the caller's values and, for each set bit, swap in a theme
 * or fixed value, resolving every argument before building the result. Only the 24 dp elevation is
 * made once, in the static initializer; every other call builds a new object. Color methods return
 * holders typed as AppButtonColors, and border methods return holders typed as IconProvider.
 */
package app.ui.components;

import app.theme.AppTheme;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;

/**
 * Button defaults. The methods that take a composer read AppTheme on every call, so theme changes
 * reach buttons. Each wraps its work in composer.startReplaceableGroup(key) and composer.endReplaceableGroup() with a key unique to that
 * method, and traceEventStart/traceEventEnd are both guarded by isTraceInProgress(). Keep both pairs balanced on every path.
 */
public final class AppButtonDefaults {
    public static final int STABLE;
    /**
     * The only instance; the private constructor prevents any others.
     */
    public static final AppButtonDefaults INSTANCE;
    /**
     * Fixed at 24 dp when the class initializes. Unlike the other values it does not come from the
     * theme and needs no composer.
     */
    private static final float elevation;

    private AppButtonDefaults() {
    }

    static {
        STABLE = 0;
        INSTANCE = new AppButtonDefaults();
        elevation = androidx.compose.ui.unit.DpKt.getDp(24);
    }

    /**
     * Returns a new copy of the theme's button typography with center text alignment; the group
     * and trace pairs bracket only the copy.
     */
    public final TextStyle getTextStyle(androidx.compose.runtime.Composer composer, int changed) {
        composer.startReplaceableGroup(-1656534690);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1656534690, changed, -1, "com.evsazo.shop.universe.BolButtonDefaults.<get-TextStyle> (BolButton.kt:372)");
        }
        // Copies the theme's button typography. Only two of the positional arguments carry values;
        // the rest stay zero or null. The platform style (no font padding) is Android's; Compose
        // desktop has none, so it is null here.
        TextStyle textStyle = javacompat.TextStyleKt.copy(AppTheme.INSTANCE.getTypography(composer, AppTheme.$stable).getButton(), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, javacompat.TextAlign.Companion.center(), 0, 0L, null, null, null, 0, 0, null, 16220159, null);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return textStyle;
    }

    /**
     * Returns the theme spacing's button spacing as a float, the form getDp values take in this
     * class.
     */
    public final float getContentSpacing(androidx.compose.runtime.Composer composer, int changed) {
        composer.startReplaceableGroup(-575345732);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-575345732, changed, -1, "com.evsazo.shop.universe.BolButtonDefaults.<get-ContentSpacing> (BolButton.kt:362)");
        }
        float spacing = AppTheme.INSTANCE.getSpacing(composer, AppTheme.$stable).getButtonSpacing();
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return spacing;
    }

    /**
     * Plain getter with no group or trace, because it reads no composition state.
     */
    public final float getElevation() {
        return elevation;
    }

    /**
     * Wraps the theme's button corner size in a RoundedCornerShape, which applies that one size to
     * all four corners.
     */
    public final Shape getShape(androidx.compose.runtime.Composer composer, int changed) {
        composer.startReplaceableGroup(1884289077);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1884289077, changed, -1, "com.evsazo.shop.universe.BolButtonDefaults.<get-Shape> (BolButton.kt:367)");
        }
        androidx.compose.foundation.shape.RoundedCornerShape shape = androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(AppTheme.INSTANCE.getShapes(composer, AppTheme.$stable).getButtonCornerSize());
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return shape;
    }

    /**
     * Builds PaddingValues from the theme's one button padding value.
     */
    public final androidx.compose.foundation.layout.PaddingValues getContentPadding(androidx.compose.runtime.Composer composer, int changed) {
        composer.startReplaceableGroup(144361201);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(144361201, changed, -1, "com.evsazo.shop.universe.BolButtonDefaults.<get-ContentPadding> (BolButton.kt:356)");
        }
        androidx.compose.foundation.layout.PaddingValues padding = javacompat.PaddingKt.PaddingValues(AppTheme.INSTANCE.getSpacing(composer, AppTheme.$stable).getButtonPadding());
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return padding;
    }

    /**
     * Bits of defaults: 1 background, 2 content, 4 disabled background, 8 disabled content; each
     * set bit takes the theme's primary or disabled color. Example: defaults = 5 takes background
     * and disabled background from the theme and keeps the caller's content and disabled content.
     */
    public final AppButtonColors primaryButtonColors(long background, long content, long disabledBackground, long disabledContent, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(-1901391706);
        // The theme is read once for each set bit, before tracing starts, so the trace covers only
        // building the holder.
        long resolvedBackground = (((defaults & 1) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getPrimaryBackground() : background);
        long resolvedContent = (((defaults & 2) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getPrimaryContent() : content);
        long resolvedDisabledBackground = (((defaults & 4) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getDisabledBackground() : disabledBackground);
        long resolvedDisabledContent = (((defaults & 8) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getDisabledContent() : disabledContent);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1901391706, changed, -1, "com.evsazo.shop.universe.BolButtonDefaults.primaryButtonColors (BolButton.kt:402)");
        }
        // The holder gets the four resolved colors in parameter order, followed by a null last
        // argument.
        BolButtonColorsDefaults buttonColors = new BolButtonColorsDefaults(resolvedBackground, resolvedContent, resolvedDisabledBackground, resolvedDisabledContent, null);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return buttonColors;
    }

    /**
     * All five elevations default to the same getDp(0) value, so defaults = 31 ignores every argument
     * and gives equal elevations.
     */
    public final androidx.compose.material.ButtonElevation elevation(float defaultElevation, float pressedElevation, float disabledElevation, float hoveredElevation, float focusedElevation, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(1632597951);
        float resolvedDefault = (defaults & 1) != 0 ? androidx.compose.ui.unit.DpKt.getDp(0) : defaultElevation;
        float resolvedPressed = (defaults & 2) != 0 ? androidx.compose.ui.unit.DpKt.getDp(0) : pressedElevation;
        float resolvedDisabled = (defaults & 4) != 0 ? androidx.compose.ui.unit.DpKt.getDp(0) : disabledElevation;
        float resolvedHovered = (defaults & 8) != 0 ? androidx.compose.ui.unit.DpKt.getDp(0) : hoveredElevation;
        float resolvedFocused = (defaults & 16) != 0 ? androidx.compose.ui.unit.DpKt.getDp(0) : focusedElevation;
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1632597951, changed, -1, "com.evsazo.shop.universe.BolButtonDefaults.elevation (BolButton.kt:387)");
        }
        // The masks 14, 112, 896, 7168 and 57344 keep bits 1 to 3, 4 to 6, 7 to 9, 10 to 12 and 13
        // to 15 of changed in place. ButtonDefaults.$stable shifted left by 15 is ORed onto that
        // before the call.
        androidx.compose.material.ButtonElevation buttonElevation = javacompat.ButtonDefaultsKt.elevation(resolvedDefault, resolvedPressed, resolvedDisabled, resolvedHovered, resolvedFocused, composer, (changed & 57344) | (changed & 14) | (changed & 112) | (changed & 896) | (changed & 7168) | (androidx.compose.material.ButtonDefaults.$stable << 15), 0);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return buttonElevation;
    }

    /**
     * Same bit layout as primaryButtonColors, but bits 1 and 2 read the theme's secondary
     * background and content. Bits 4 and 8 read the same disabled theme colors the primary set
     * uses.
     */
    public final AppButtonColors secondaryButtonColors(long background, long content, long disabledBackground, long disabledContent, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(-1372143208);
        long resolvedBackground = (((defaults & 1) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getSecondaryBackground() : background);
        long resolvedContent = (((defaults & 2) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getSecondaryContent() : content);
        long resolvedDisabledBackground = (((defaults & 4) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getDisabledBackground() : disabledBackground);
        long resolvedDisabledContent = (((defaults & 8) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getDisabledContent() : disabledContent);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1372143208, changed, -1, "com.evsazo.shop.universe.BolButtonDefaults.secondaryButtonColors (BolButton.kt:429)");
        }
        BolButtonColorsDefaults buttonColors = new BolButtonColorsDefaults(resolvedBackground, resolvedContent, resolvedDisabledBackground, resolvedDisabledContent, null);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return buttonColors;
    }

    /**
     * Same bit layout, but background defaults to javacompat.Color.Companion.white() and content to the secondary content
     * color.
     */
    public final AppButtonColors tertiaryButtonColors(long background, long content, long disabledBackground, long disabledContent, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(-1991874094);
        if ((defaults & 1) != 0) {
            background = javacompat.Color.Companion.white();
        }
        long resolvedContent = (((defaults & 2) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getSecondaryContent() : content);
        // Bit 4 copies background after the bit 1 step, so it gets white when bit 1 is set and the
        // caller's background otherwise; doing it earlier would copy the raw argument. Example:
        // defaults = 5 makes both backgrounds white.
        if ((defaults & 4) != 0) {
            disabledBackground = background;
        }
        // Only bits 2 and 8 read the theme in this method; bits 1 and 4 use a fixed color or a
        // copy.
        long resolvedDisabledContent = (((defaults & 8) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getDisabledContent() : disabledContent);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1991874094, changed, -1, "com.evsazo.shop.universe.BolButtonDefaults.tertiaryButtonColors (BolButton.kt:446)");
        }
        BolButtonColorsDefaults buttonColors = new BolButtonColorsDefaults(background, resolvedContent, disabledBackground, resolvedDisabledContent, null);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return buttonColors;
    }

    /**
     * Bit 1 forces checked to false. Bits 2 and 4 build specs from getDp(0) and javacompat.Color.Companion.white(), and bit 8
     * builds one from getDp(1) and the theme's add-to-basket accent.
     */
    public final IconProvider addToBasketBorder(boolean checked, androidx.compose.foundation.BorderStroke borderSpec, androidx.compose.foundation.BorderStroke borderSpec2, androidx.compose.foundation.BorderStroke borderSpec3, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(-238164228);
        if ((defaults & 1) != 0) {
            checked = false;
        }
        if ((defaults & 2) != 0) {
            borderSpec = javacompat.BorderStrokeKt.BorderStroke(androidx.compose.ui.unit.DpKt.getDp(0), javacompat.Color.Companion.white());
        }
        if ((defaults & 4) != 0) {
            borderSpec2 = javacompat.BorderStrokeKt.BorderStroke(androidx.compose.ui.unit.DpKt.getDp(0), javacompat.Color.Companion.white());
        }
        if ((defaults & 8) != 0) {
            borderSpec3 = javacompat.BorderStrokeKt.BorderStroke(androidx.compose.ui.unit.DpKt.getDp(1), AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getAddToBasketAccent());
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-238164228, changed, -1, "com.evsazo.shop.universe.BolButtonDefaults.addToBasketBorder (BolButton.kt:483)");
        }
        // The three specs go in parameter order and checked is boxed to Boolean. Example: defaults
        // = 15 gives checked false, two zero-width white strokes and a 1 dp stroke in the accent
        // color.
        BolButtonBorderDefault buttonBorder = new BolButtonBorderDefault(borderSpec, borderSpec2, borderSpec3, Boolean.valueOf(checked));
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return buttonBorder;
    }

    /**
     * Bit 1 gives a spec from getDp(1) and the theme outline, and bit 2 one from getDp(0) and javacompat.Color.Companion.white().
     * The third spec and checked are passed as null.
     */
    public final IconProvider secondaryButtonOutlinedBorder(androidx.compose.foundation.BorderStroke borderSpec, androidx.compose.foundation.BorderStroke borderSpec2, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(-1739337290);
        if ((defaults & 1) != 0) {
            borderSpec = javacompat.BorderStrokeKt.BorderStroke(androidx.compose.ui.unit.DpKt.getDp(1), AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getOutline());
        }
        if ((defaults & 2) != 0) {
            borderSpec2 = javacompat.BorderStrokeKt.BorderStroke(androidx.compose.ui.unit.DpKt.getDp(0), javacompat.Color.Companion.white());
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1739337290, changed, -1, "com.evsazo.shop.universe.BolButtonDefaults.secondaryButtonOutlinedBorder (BolButton.kt:417)");
        }
        // Example: defaults = 3 gives a 1 dp outline stroke, then a zero-width white stroke. With
        // defaults = 0 both caller strokes pass through unchanged, null included.
        BolButtonBorderDefault buttonBorder = new BolButtonBorderDefault(borderSpec, borderSpec2, null, null);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return buttonBorder;
    }

    /**
     * Bit 1 belongs to checked, which is always used as passed. Bits 2, 4, 8 and 16 cover the four
     * long colors, and bits 32 and 64 the two Color arguments. Example: defaults = 126 takes every
     * color from the theme and only checked from the caller.
     */
    public final AppButtonColors addToBasketColors(boolean checked, long background, long content, long disabledBackground, long disabledContent, Color checkedColor, Color checkedColor2, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(-1642282242);
        long resolvedBackground = (((defaults & 2) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getAddToBasketBackground() : background);
        long resolvedContent = (((defaults & 4) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getAddToBasketContent() : content);
        long resolvedDisabledBackground = (((defaults & 8) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getDisabledBackground() : disabledBackground);
        long resolvedDisabledContent = (((defaults & 16) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getDisabledContent() : disabledContent);
        // Theme colors pass through Color.box so they match the Color type of the checked color
        // arguments.
        Color resolvedCheckedColor = (((defaults & 32) != 0) ? javacompat.Color.box(AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getAddToBasketAccent()) : checkedColor);
        Color resolvedCheckedColor2 = (((defaults & 64) != 0) ? javacompat.Color.box(AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getSecondaryBackground()) : checkedColor2);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1642282242, changed, -1, "com.evsazo.shop.universe.BolButtonDefaults.addToBasketColors (BolButton.kt:463)");
        }
        // Built through the static factory of rather than a constructor, unlike the other color
        // methods, and returned as AppButtonColors.
        CheckableDefaultButtonColors checkableDefaultButtonColors = CheckableDefaultButtonColors.of(resolvedBackground, resolvedContent, resolvedDisabledBackground, resolvedDisabledContent, resolvedCheckedColor, resolvedCheckedColor2, checked);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return checkableDefaultButtonColors;
    }
}
