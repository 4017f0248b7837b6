package app.pdp.select;

import app.theme.AppTheme;
import app.theme3.Colors;
import app.tooling.BorderBrush;

import app.text.l0_2;

import r1.t2_2;

import y0.k_2;
import y0.n_2;

import z2.w_2;

/**
 * Defaults used by select incentive components
 */
final class SelectIncentiveDefaults {
    public static final SelectIncentiveDefaults INSTANCE = new SelectIncentiveDefaults();
    /**
     * Computed once at class load, so every caller gets the same size value for 18.
     */
    private static final long textSize = w_2.f(18);

    private SelectIncentiveDefaults() {}

    /**
     * Combines the theme's incentive background with one fixed colour constant. Start and end
     * group calls must stay paired.
     */
    public final long getBackgroundColor(k_2 composer, int changed) {
        composer.A(-465725691);
        if (n_2.G()) {
            n_2.S(-465725691, changed, -1,
                    "com.example.shop.pdp.select.incentive.SelectIncentiveDefaults.<get-backgroundColor> (SelectIncentive.kt:94)");
        }
        long backgroundColor = BorderBrush.borderBrush(Colors.INSTANCE.getIncentiveBackground(), t2_2.d(4280032305L),
                composer, 48);
        if (n_2.G()) {
            n_2.R();
        }
        composer.S();
        return backgroundColor;
    }

    public final long getTextSize() {
        return textSize;
    }

    public final l0_2 getPriceTextStyle(k_2 composer, int changed) {
        composer.A(262122662);
        if (n_2.G()) {
            n_2.S(262122662, changed, -1,
                    "com.example.shop.pdp.select.incentive.SelectIncentiveDefaults.<get-PriceTextStyle> (SelectIncentive.kt:100)");
        }
        AppTheme theme = AppTheme.INSTANCE;
        int stable = AppTheme.$stable;
        // Copies body XL typography with the palette's ice colour. The mask 16777214 is 0xFFFFFE,
        // so only the first field is overridden and the rest come from the source style.
        l0_2 priceTextStyle = l0_2.g(theme.getTypography(composer, stable).getBodyXl(),
                theme.getPalette(composer, stable).getIce(), 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        if (n_2.G()) {
            n_2.R();
        }
        composer.S();
        return priceTextStyle;
    }
}
