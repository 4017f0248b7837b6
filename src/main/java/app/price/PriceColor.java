/*
 * Defines a provider of price colors, with a companion that holds three composable factories. Each
 * factory reads the current AppTheme colors through the composer and wraps one of them in a
 * DefaultPriceColor: the regular price color, the promotional text color or the selected content
 * color. The factories must be called from composition, and each one opens and closes its own
 * replaceable group.
 */
package app.price;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.AppTheme;

public interface PriceColor {

    /**
     * Single shared companion through which callers reach the three factories.
     */
    public static final Companion COMPANION = Companion.instance;

    public static final class Companion {
        static final Companion instance = new Companion();

        private Companion() {
        }

        /**
         * Builds a new DefaultPriceColor on every call from the theme's price color; changed is
         * only forwarded to tracing.
         */
        public final PriceColor priceColor(Composer composer, int changed) {
            composer.startReplaceableGroup(-541959777);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-541959777, changed, -1, "com.example.shop.compose.product.price.PriceColor.Companion.priceColor (Price.kt:235)");
            }
            DefaultPriceColor defaultPriceColor = new DefaultPriceColor(AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getPrice());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceableGroup();
            return defaultPriceColor;
        }

        /**
         * Same steps as priceColor, but uses the theme's promotional text color.
         */
        public final PriceColor promoPriceColor(Composer composer, int changed) {
            composer.startReplaceableGroup(-2013003278);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2013003278, changed, -1, "com.example.shop.compose.product.price.PriceColor.Companion.promoPriceColor (Price.kt:223)");
            }
            DefaultPriceColor defaultPriceColor = new DefaultPriceColor(AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getPromoText());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceableGroup();
            return defaultPriceColor;
        }

        /**
         * Same steps again, this time with the theme's color for selected content.
         */
        public final PriceColor selectPriceColor(Composer composer, int changed) {
            composer.startReplaceableGroup(-481290693);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-481290693, changed, -1, "com.example.shop.compose.product.price.PriceColor.Companion.selectPriceColor (Price.kt:229)");
            }
            DefaultPriceColor defaultPriceColor = new DefaultPriceColor(AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getSelectContent());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceableGroup();
            return defaultPriceColor;
        }
    }

    /**
     * Returns the color as a raw long, the form a Compose Color unboxes to.
     */
    long getColor();
}
