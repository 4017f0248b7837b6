/*
 * Supplies the text styles used to show prices at three sizes, each derived from the current
 * AppTheme typography during composition. The small and extra small styles copy the theme body
 * style with a fixed 16sp line height and differ in font size and weight. The medium style is the
 * theme's bodyMedium as it is. Each getter wraps its work in its own replaceable group, and none
 * of the styles is cached, so every call reads the theme again.
 */
package app.price;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.theme.AppTheme;

import androidx.compose.ui.unit.TextUnitKt;

public final class PriceDefaults {

    /**
     * Single shared instance, and the getters read the theme on every call.
     */
    public static final PriceDefaults INSTANCE = new PriceDefaults();

    private PriceDefaults() {
    }

    public final TextStyle getEXTRA_SMALL_TEXT_STYLE(Composer composer, int changed) {
        composer.startReplaceableGroup(-1500962349);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1500962349, changed, -1, "com.example.shop.compose.product.price.PriceDefaults.<get-EXTRA_SMALL_TEXT_STYLE> (Price.kt:249)");
        }
        TextStyle body = AppTheme.INSTANCE.getTextStyles(composer, AppTheme.$stable).getBody();
        long lineHeight = TextUnitKt.getSp(16);
        // Sets the font size to 12sp and the weight to medium under a 16sp line height, which
        // leaves 16 − 12 = 4sp of spacing around each line.
        TextStyle textStyle = javacompat.TextStyleKt.copy(body, 0L, TextUnitKt.getSp(12), FontWeight.Companion.getMedium(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646137, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return textStyle;
    }

    public final TextStyle getMEDIUM_TEXT_STYLE(Composer composer, int changed) {
        composer.startReplaceableGroup(-430858613);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-430858613, changed, -1, "com.example.shop.compose.product.price.PriceDefaults.<get-MEDIUM_TEXT_STYLE> (Price.kt:257)");
        }
        // Returned without a copy, so this size follows the theme's bodyMedium exactly.
        TextStyle bodyMedium = AppTheme.INSTANCE.getTextStyles(composer, AppTheme.$stable).getBodyMedium();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return bodyMedium;
    }

    public final TextStyle getSMALL_TEXT_STYLE(Composer composer, int changed) {
        composer.startReplaceableGroup(478966643);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(478966643, changed, -1, "com.example.shop.compose.product.price.PriceDefaults.<get-SMALL_TEXT_STYLE> (Price.kt:253)");
        }
        TextStyle body = AppTheme.INSTANCE.getTextStyles(composer, AppTheme.$stable).getBody();
        long lineHeight = TextUnitKt.getSp(16);
        // Font size and line height are both 16sp, and unlike the extra small style no weight
        // override is given.
        TextStyle textStyle = javacompat.TextStyleKt.copy(body, 0L, TextUnitKt.getSp(16), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646141, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return textStyle;
    }
}
