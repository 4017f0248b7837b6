package app.recommendations;

import android.content.res.Configuration;

import androidx.compose.ui.platform.x0_2;

import y0.k_2;
import y0.n_2;

import z2.h_2;

public final class RecommendationsPageDefaults {
    public static final RecommendationsPageDefaults INSTANCE;
    private static final float bottomPadding;
    private static final float dialogMaxWidth;
    private static final float largePadding;
    private static final l1.b_2.b_3 primaryTextStyle;
    private static final l1.b_2.b_3 secondaryTextStyle;
    private static final float smallPadding;
    private static final float verticalPadding;

    static {
        INSTANCE = new RecommendationsPageDefaults();
        dialogMaxWidth = h_2.p(642);
        final l1.b_2.a_2 alignmentCompanion = l1.b_2.a;
        primaryTextStyle = alignmentCompanion.k();
        secondaryTextStyle = alignmentCompanion.j();
        smallPadding = h_2.p(16);
        largePadding = h_2.p(64);
        // Reads dialogMaxWidth and twice smallPadding, so both must be assigned above this line;
        // moved earlier, it would read their default 0.
        bottomPadding = h_2.p(dialogMaxWidth + h_2.p(2 * smallPadding));
        verticalPadding = h_2.p(16);
    }

    private RecommendationsPageDefaults() {
    }

    public final float getBottomPadding() {
        return bottomPadding;
    }

    public final float getLargePadding() {
        return largePadding;
    }

    public final float getPageBottomPaddingDialog(final k_2 $composer, int n) {
        // This composer.A call is closed by the composer.S before return; keep the two paired on
        // every path.
        $composer.A(1033511395);
        if (n_2.G()) {
            n_2.S(1033511395, n, -1, "com.evsazo.shop.product.recommendations.addonpage.ui.RecommendationsPageDefaults.<get-PageBottomPaddingDialog> (RecommendationsPage.kt:153)");
        }
        // Heights of 1280 and above count as tall and get 56; anything shorter gets 16.
        if (((Configuration)$composer.i(x0_2.f())).screenHeightDp >= 1280) {
            // n is reused as the tall-screen flag; its incoming value is read only by the n_2.S
            // call above.
            n = 1;
        }
        else {
            n = 0;
        }
        final float p5 = h_2.p(n != 0 ? 56 : 16);
        if (n_2.G()) {
            n_2.R();
        }
        $composer.S();
        return p5;
    }

    public final l1.b_2.b_3 getPrimaryTextStyle() {
        return primaryTextStyle;
    }

    public final l1.b_2.b_3 getSecondaryTextStyle() {
        return secondaryTextStyle;
    }

    public final float getSmallPadding() {
        return smallPadding;
    }

    public final float getVerticalPadding() {
        return verticalPadding;
    }
}
