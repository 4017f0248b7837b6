/*
 * Holds three PlayIconStyle presets, built once when the class loads from Colors and IconResources
 * and returned by plain getters. The primary and secondary presets both use the controlIcon
 * drawable. Primary uses the primary color, 80 dp and onSurface; secondary uses primary at 0.8
 * alpha, 32 dp and onPrimary. The disabled preset uses the filled Material play-arrow vector with
 * primary, 80 dp and black, and sets the last flag to true.
 */
package player.controls;

import app.theme3.Colors;
import resources.IconResources;
import javacompat.Color;
import androidx.compose.ui.unit.DpKt;

public final class ControlStyleDefaults {
    public static final ControlStyleDefaults INSTANCE = new ControlStyleDefaults();
    private static final PlayIconStyle primaryStyle;
    private static final PlayIconStyle secondaryStyle;
    private static final PlayIconStyle disabledStyle;

    static {
        Colors colors = Colors.INSTANCE;
        long primary = colors.getPrimary();
        BasketButtonController.Drawable icon = new BasketButtonController.Drawable(IconResources.controlIcon);
        float dp = DpKt.getDp(80);
        long onSurface = colors.getOnSurface();
        // Mask 16 leaves the false argument to PlayIconStyle's default, unlike the disabled
        // preset's explicit true.
        primaryStyle = javacompat.PlayIconStyleKt.PlayIconStyle(primary, dp, onSurface, icon, false, 16, null);
        // Mask 14 defaults red, green and blue, so only the alpha changes.
        long translucentPrimary = Color.copy(colors.getPrimary(), 0.8F, 0.0F, 0.0F, 0.0F, 14, null);
        secondaryStyle = javacompat.PlayIconStyleKt.PlayIconStyle(translucentPrimary, DpKt.getDp(32), colors.getOnPrimary(), new BasketButtonController.Drawable(IconResources.controlIcon), false, 16, null);
        disabledStyle = javacompat.PlayIconStyleKt.PlayIconStyle(colors.getPrimary(), DpKt.getDp(80), colors.getBlack(), new BasketButtonController.Vector(androidx.compose.material.icons.filled.PlayArrowKt.getPlayArrow(androidx.compose.material.icons.Icons.Filled.INSTANCE)), true, null);
    }

    private ControlStyleDefaults() {
    }

    public final PlayIconStyle getPrimaryStyle() {
        return primaryStyle;
    }

    public final PlayIconStyle getSecondaryStyle() {
        return secondaryStyle;
    }

    public final PlayIconStyle getDisabledStyle() {
        return disabledStyle;
    }
}
