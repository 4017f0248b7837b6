/*
 * Holds styling values for the select incentive UI: a fixed 18sp text size, a background value
 * from BorderBrush.createBrush, and a price text style derived from AppTheme. Each composable
 * getter opens one replaceable group and closes it before returning. Each one brackets its work
 * with trace events only while tracing is active.
 */
package app.pdp.select;

import app.theme.AppTheme;
import app.theme3.Colors;
import app.tooling.BorderBrush;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Defaults used by select incentive components
 */
final class SelectIncentiveDefaults {
    public static final SelectIncentiveDefaults INSTANCE = new SelectIncentiveDefaults();
    /**
     * Converted to sp once when the class loads; getTextSize returns this same packed long every
     * time.
     */
    private static final long textSize = TextUnitKt.getSp(18);

    private SelectIncentiveDefaults() {}

    public final long getBackgroundColor(Composer composer, int changed) {
        composer.startReplaceableGroup(-465725691);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-465725691, changed, -1,
                    "com.example.shop.pdp.select.incentive.SelectIncentiveDefaults.<get-backgroundColor> (SelectIncentive.kt:94)");
        }
        // Combines the theme's incentive background colour with one fixed colour; the returned
        // long passes straight through to the caller.
        long backgroundColor = BorderBrush.createBrush(Colors.INSTANCE.getIncentiveBackground(), ColorKt.Color(4280032305L),
                composer, 48);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the group on the single return path; an early return added above would need its
        // own endReplaceableGroup call.
        composer.endReplaceableGroup();
        return backgroundColor;
    }

    public final long getTextSize() {
        return textSize;
    }

    public final TextStyle getPriceTextStyle(Composer composer, int changed) {
        composer.startReplaceableGroup(262122662);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(262122662, changed, -1,
                    "com.example.shop.pdp.select.incentive.SelectIncentiveDefaults.<get-PriceTextStyle> (SelectIncentive.kt:100)");
        }
        AppTheme theme = AppTheme.INSTANCE;
        // Both theme lookups below pass AppTheme.$stable as their changed flags.
        int stable = AppTheme.$stable;
        // Copies the large body typography with the muted colour. The mask 16777214 is 0xFFFFFE,
        // so only the first field is overridden and the rest come from the source style.
        TextStyle priceTextStyle = javacompat.TextStyleKt.copy(theme.getTypography(composer, stable).getBodyLarge(),
                theme.getColors(composer, stable).getMuted(), 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return priceTextStyle;
    }
}
