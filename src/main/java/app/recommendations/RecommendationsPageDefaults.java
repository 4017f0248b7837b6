/*
 * Holds layout constants for the recommendations page as a singleton. The static block sets fixed
 * dp paddings, a maximum dialog width and two horizontal alignments once. A composable getter
 * picks a bottom padding from the screen height.
 */
package app.recommendations;


import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.unit.DpKt;

public final class RecommendationsPageDefaults {
    public static final RecommendationsPageDefaults INSTANCE;
    private static final float bottomPadding;
    private static final float dialogMaxWidth;
    private static final float largePadding;
    private static final androidx.compose.ui.Alignment.Horizontal primaryTextStyle;
    private static final androidx.compose.ui.Alignment.Horizontal secondaryTextStyle;
    private static final float smallPadding;
    private static final float verticalPadding;

    static {
        INSTANCE = new RecommendationsPageDefaults();
        // Must be assigned before bottomPadding, which reads it.
        dialogMaxWidth = DpKt.getDp(642);
        final androidx.compose.ui.Alignment.Companion alignmentCompanion = androidx.compose.ui.Alignment.Companion;
        // Start alignment; secondaryTextStyle on the next line gets End.
        primaryTextStyle = alignmentCompanion.getStart();
        secondaryTextStyle = alignmentCompanion.getEnd();
        smallPadding = DpKt.getDp(16);
        largePadding = DpKt.getDp(64);
        // Dp wraps a float, so this is 642 + 2 × 16 = 674 dp.
        bottomPadding = DpKt.getDp(dialogMaxWidth + DpKt.getDp(2 * smallPadding));
        verticalPadding = DpKt.getDp(16);
    }

    /**
     * Private so that INSTANCE stays the only object.
     */
    private RecommendationsPageDefaults() {
    }

    public final float getBottomPadding() {
        return bottomPadding;
    }

    public final float getLargePadding() {
        return largePadding;
    }

    /**
     * Reads the current Configuration through a composition local, so it must be called from a
     * composable; screens at least 1280 dp tall get 56 dp and others get 16 dp, so a screen 800 dp
     * tall gives 16 dp.
     */
    public final float getPageBottomPaddingDialog(final Composer $composer, int n) {
        // This startReplaceableGroup call is closed by the endReplaceableGroup before return; keep the two paired on
        // every path.
        $composer.startReplaceableGroup(1033511395);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1033511395, n, -1, "com.evsazo.shop.product.recommendations.addonpage.ui.RecommendationsPageDefaults.<get-PageBottomPaddingDialog> (RecommendationsPage.kt:153)");
        }
        // The cut-off is inclusive: a height of exactly 1280 dp counts as tall.
        if ($composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).screenHeightDp >= 1280) {
            // n is reused as the tall-screen flag; its incoming value is read only by the traceEventStart
            // call above.
            n = 1;
        }
        else {
            n = 0;
        }
        final float p5 = DpKt.getDp(n != 0 ? 56 : 16);
        // Trace end is guarded by the same check as trace start, which keeps the trace pair
        // matched.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return p5;
    }

    public final androidx.compose.ui.Alignment.Horizontal getPrimaryTextStyle() {
        return primaryTextStyle;
    }

    public final androidx.compose.ui.Alignment.Horizontal getSecondaryTextStyle() {
        return secondaryTextStyle;
    }

    public final float getSmallPadding() {
        return smallPadding;
    }

    public final float getVerticalPadding() {
        return verticalPadding;
    }
}
