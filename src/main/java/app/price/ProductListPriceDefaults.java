/*
 * Holds layout and text defaults for prices shown in product lists. The spacing is a fixed 16dp.
 * The text style is built during composition from the theme's bodySmall typography, recolored with
 * the secondary text color.
 */
package app.price;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;

import app.theme.AppTheme;

public final class ProductListPriceDefaults {

    public static final ProductListPriceDefaults INSTANCE = new ProductListPriceDefaults();
    /**
     * Fixed once at class load, so unlike the text style it does not depend on the theme.
     */
    private static final float defaultSpacing = androidx.compose.ui.unit.DpKt.getDp(16);

    private ProductListPriceDefaults() {
    }

    public final float getDefaultSpacing() {
        return defaultSpacing;
    }

    /**
     * Needs the composer because both the typography and the color come from the current theme.
     */
    public final TextStyle getTextStyle(Composer composer, int changed) {
        composer.startReplaceableGroup(-738454845);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-738454845, changed, -1, "com.example.shop.compose.product.price.ProductListPriceDefaults.<get-TextStyle> (ProductListPrice.kt:102)");
        }
        AppTheme theme = AppTheme.INSTANCE;
        int stable = AppTheme.$stable;
        // only the color of the select text style is replaced
        TextStyle textStyle = javacompat.TextStyleKt.copy(theme.getTextStyles(composer, stable).getBodySmall(), theme.getColors(composer, stable).getTextSecondary(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return textStyle;
    }
}
