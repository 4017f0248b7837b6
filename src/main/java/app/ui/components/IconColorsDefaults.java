/*
 * Builds icon color sets whose defaults come from the theme, from fixed colors, or, for the
 * primary tints, from the festive theme in the local configuration. Each public method resolves
 * its arguments against a defaults bitmask, where a set bit replaces the argument, and packs the
 * results into a DefaultWishListIconColors. The two private helpers map each FestiveTheme value to
 * a tint and throw NoWhenBranchMatchedException for any value they do not list.
 */
package app.ui.components;

import app.theme.AppTheme;
import app.theme4.BolThemeKt;
import com.evsazo.shop.configuration.FestiveTheme;
import kotlin.NoWhenBranchMatchedException;
import javacompat.Color;
import androidx.compose.ui.graphics.ColorKt;

public final class IconColorsDefaults {
    public static final int STABLE = 0;
    public static final IconColorsDefaults INSTANCE = new IconColorsDefaults();

    private IconColorsDefaults() {
    }

    private final long getThemedEmptyIconTint(androidx.compose.runtime.Composer composer, int changed) {
        composer.startReplaceableGroup(-984139187);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-984139187, changed, -1, "com.evsazo.shop.universe.IconColorsDefaults.getThemedEmptyIconTint (BolIcon.kt:315)");
        }
        // Read through composer.consume on the configuration composition local, so the tint
        // follows whatever configuration is provided above this composition.
        FestiveTheme festiveTheme = composer.consume(BolThemeKt.getLocalConfiguration()).getFestiveTheme();
        long tint;
        // VALENTINES gets a fixed color literal; CHRISTMAS, PRIDE, SINTERKLAAS, NEW_YEAR and
        // DEFAULT all get the theme's icon tint.
        if (festiveTheme == FestiveTheme.VALENTINES) {
            tint = ColorKt.Color(4293592064L);
        } else {
            // Any FestiveTheme constant not named here throws NoWhenBranchMatchedException, so a
            // new constant needs its own branch.
            if (festiveTheme != FestiveTheme.CHRISTMAS && festiveTheme != FestiveTheme.PRIDE && festiveTheme != FestiveTheme.SINTERKLAAS
                    && festiveTheme != FestiveTheme.NEW_YEAR && festiveTheme != FestiveTheme.DEFAULT) {
                throw new NoWhenBranchMatchedException();
            }
            tint = AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getIconTint();
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return tint;
    }

    private final long getThemedFilledIconTint(androidx.compose.runtime.Composer composer, int changed) {
        composer.startReplaceableGroup(2133252488);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(2133252488, changed, -1, "com.evsazo.shop.universe.IconColorsDefaults.getThemedFilledIconTint (BolIcon.kt:331)");
        }
        FestiveTheme festiveTheme = composer.consume(BolThemeKt.getLocalConfiguration()).getFestiveTheme();
        long tint;
        // Unlike the empty tint, these three themes give Color unspecified instead of the theme's
        // icon tint.
        if (festiveTheme == FestiveTheme.CHRISTMAS || festiveTheme == FestiveTheme.PRIDE || festiveTheme == FestiveTheme.SINTERKLAAS) {
            tint = Color.Companion.unspecified();
        } else if (festiveTheme == FestiveTheme.VALENTINES) {
            tint = ColorKt.Color(4293592064L);
        } else {
            // Only NEW_YEAR and DEFAULT reach the theme's icon tint; any other value throws.
            if (festiveTheme != FestiveTheme.NEW_YEAR && festiveTheme != FestiveTheme.DEFAULT) {
                throw new NoWhenBranchMatchedException();
            }
            tint = AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getIconTint();
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return tint;
    }

    /**
     * Bits 1 and 2 give the filled and empty backgrounds the same Color.Companion.transparent() value. Bits 8 and 16
     * pick the festive-aware tints above, and 32 the theme disabled content. Example: defaults =
     * 24 keeps the background arguments and disabled tint and replaces only the two tints.
     */
    public final IconColors primaryColors(long filledBackground, long emptyBackground, long disabledBackground, long emptyTint, long filledTint, long disabledTint, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(-1578487791);
        if ((defaults & 1) != 0) {
            filledBackground = Color.Companion.transparent();
        }
        long resolvedEmptyBackground = (((defaults & 2) != 0) ? Color.Companion.transparent() : emptyBackground);
        // Bit 4 is the only background taken from the theme here: its disabled background.
        long resolvedDisabledBackground = (((defaults & 4) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getDisabledBackground() : disabledBackground);
        // Both tint helpers receive bits 19 to 21 of changed, shifted down to bits 1 to 3, as
        // their own changed value.
        long themedEmptyIconTint = (((defaults & 8) != 0) ? getThemedEmptyIconTint(composer, (changed >> 18) & 14) : emptyTint);
        long themedFilledIconTint = (((defaults & 16) != 0) ? getThemedFilledIconTint(composer, (changed >> 18) & 14) : filledTint);
        long resolvedDisabledTint = (((defaults & 32) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getDisabledContent() : disabledTint);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1578487791, changed, -1, "com.evsazo.shop.universe.IconColorsDefaults.primaryColors (BolIcon.kt:286)");
        }
        // The four trailing nulls fill the three border slots and the last argument; only
        // secondaryColors supplies borders.
        DefaultWishListIconColors defaultWishListIconColors = new DefaultWishListIconColors(filledBackground, resolvedEmptyBackground, resolvedDisabledBackground, themedEmptyIconTint, themedFilledIconTint, resolvedDisabledTint, null, null, null, null);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return defaultWishListIconColors;
    }

    public final IconColors secondaryColors(long emptyTint, long filledTint, long disabledTint, long emptyBackground, long filledBackground, long disabledBackground, androidx.compose.foundation.BorderStroke emptyBorder, androidx.compose.foundation.BorderStroke filledBorder, androidx.compose.foundation.BorderStroke disabledBorder, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(1049664587);
        // Bits follow the parameter order: 1 empty tint, 2 filled tint, 4 disabled tint, 8 empty
        // background, 16 filled background, 32 disabled background, and 64, 128 and 256 the three
        // borders.
        if ((defaults & 1) != 0) {
            emptyTint = AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getSecondaryContent();
        }
        // Bit 2 copies emptyTint after bit 1 has run, so defaults = 3 gives both tints the theme's
        // secondary content; the two steps must stay in this order.
        long resolvedFilledTint = (defaults & 2) != 0 ? emptyTint : filledTint;
        long resolvedDisabledTint = (((defaults & 4) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getDisabledContent() : disabledTint);
        if ((defaults & 8) != 0) {
            emptyBackground = AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getSecondaryBackground();
        }
        // Same pairing for the backgrounds: bit 16 copies the emptyBackground left by the bit 8
        // step.
        long resolvedFilledBackground = (defaults & 16) != 0 ? emptyBackground : filledBackground;
        long resolvedDisabledBackground = (((defaults & 32) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getDisabledBackground() : disabledBackground);
        androidx.compose.foundation.BorderStroke resolvedEmptyBorder = (((defaults & 64) != 0) ? javacompat.BorderStrokeKt.BorderStroke(androidx.compose.ui.unit.DpKt.getDp(1), AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getOutline()) : emptyBorder);
        // Bit 128 reuses the resolved empty border object, so with bits 64 and 128 set both slots
        // hold the same 1 dp outline stroke.
        androidx.compose.foundation.BorderStroke resolvedFilledBorder = (((defaults & 128) != 0) ? resolvedEmptyBorder : filledBorder);
        // The disabled border comes from getDp(0) and Color.Companion.unspecified(), not from the empty border.
        androidx.compose.foundation.BorderStroke resolvedDisabledBorder = (((defaults & 256) != 0) ? javacompat.BorderStrokeKt.BorderStroke(androidx.compose.ui.unit.DpKt.getDp(0), Color.Companion.unspecified()) : disabledBorder);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1049664587, changed, -1, "com.evsazo.shop.universe.IconColorsDefaults.secondaryColors (BolIcon.kt:265)");
        }
        // Argument order differs from the parameter list: filled background comes first, then
        // empty, then disabled, while the tints go empty, filled, disabled.
        DefaultWishListIconColors defaultWishListIconColors = new DefaultWishListIconColors(resolvedFilledBackground, emptyBackground, resolvedDisabledBackground, emptyTint, resolvedFilledTint, resolvedDisabledTint, resolvedEmptyBorder, resolvedFilledBorder, resolvedDisabledBorder, null);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return defaultWishListIconColors;
    }
}
