/*
 * Composable getters for the basket summary text styles. Each getter opens a replaceable group
 * keyed by its own constant, and it starts a trace event only when tracing is in progress. The
 * base style is the theme body text with a 14 sp line height. The semibold and select variants
 * first call the base getter and then override colour and weight, so any change to the base
 * reaches both.
 */
package app.basket.compose;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.TextStyle;

import app.theme.AppTheme;

import androidx.compose.ui.unit.TextUnitKt;

public final class BasketSummaryDefaults {

    public static final BasketSummaryDefaults INSTANCE = new BasketSummaryDefaults();

    private BasketSummaryDefaults() {
    }

    public final TextStyle getTextStyle(Composer $composer, int i) {
        // startReplaceableGroup and endReplaceableGroup must pair on every path, and nothing
        // between them returns early.
        $composer.startReplaceableGroup(1060927859);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1060927859, i, -1, "com.example.shop.basket2.ui.compose.BasketSummaryDefaults.<get-textStyle> (BasketSummary.kt:197)");
        }
        // Takes the theme body text and overrides only the line height, to 14 sp. The mask argument
        // tells copy which parameters to leave at their defaults.
        TextStyle textStyle2 = javacompat.TextStyleKt.copy(AppTheme.INSTANCE.getTypography($composer, AppTheme.$stable).getBodyText(), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(14), null, null, null, 0, 0, null, 16646143, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return textStyle2;
    }

    public final TextStyle getSemiBoldTextStyle(Composer $composer, int i) {
        $composer.startReplaceableGroup(-24426611);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-24426611, i, -1, "com.example.shop.basket2.ui.compose.BasketSummaryDefaults.<get-semiBoldTextStyle> (BasketSummary.kt:202)");
        }
        // i & 14 passes only those flag bits on to the base getter. Here the mask 16777210 is
        // 0xFFFFFA, which clears bits 0 and 2, so the emphasis colour (slot 0) and the semibold
        // weight (slot 2) replace the base values.
        TextStyle textStyle2 = javacompat.TextStyleKt.copy(getTextStyle($composer, i & 14), AppTheme.INSTANCE.getColors($composer, AppTheme.$stable).getTextEmphasis(), 0L, FontWeight.Companion.getSemiBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return textStyle2;
    }

    public final TextStyle getSelectTextStyle(Composer $composer, int i) {
        $composer.startReplaceableGroup(1111972475);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1111972475, i, -1, "com.example.shop.basket2.ui.compose.BasketSummaryDefaults.<get-selectTextStyle> (BasketSummary.kt:208)");
        }
        // The colour and the weight both come from the theme's select-label style. The color
        // helper pulls the colour out of that style, and the mask again clears bits 0 and 2 for
        // those two slots.
        TextStyle textStyle2 = javacompat.TextStyleKt.copy(getTextStyle($composer, i & 14), javacompat.TextStyleKt.color(AppTheme.INSTANCE.getTypography($composer, AppTheme.$stable).getSelectLabel()), 0L, AppTheme.INSTANCE.getTypography($composer, AppTheme.$stable).getSelectLabel().getFontWeight(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return textStyle2;
    }
}
