package reviewsection;

import app.text.l0_2;
import app.theme.AppTheme;
import y0.k_2;
import y0.n_2;

public final class HeaderDefaults {

    public static final HeaderDefaults INSTANCE = new HeaderDefaults();

    private HeaderDefaults() {
    }

    /**
     * Builds the call-to-action style from the theme's link typography and link colour. It is read
     * through the composer on every call.
     */
    public final l0_2 getCallToActionTextStyle(k_2 composer, final int changed) {
        composer.A(-1640019685);
        if (n_2.G()) {
            n_2.S(-1640019685, changed, -1, "com.evsazo.shop.reviews.ui.reviewsection.HeaderDefaults.<get-CallToActionTextStyle> (Header.kt:68)");
        }
        AppTheme theme = AppTheme.INSTANCE;
        int stable = AppTheme.$stable;
        // Mask 16777214 (0xFFFFFE) leaves only bit 0 clear, so only the colour is applied. Every
        // zero or null placeholder after it takes its default.
        l0_2 textStyle = l0_2.g(theme.getTypography(composer, stable).getLinkText(), theme.getColors(composer, stable).getLink(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        if (n_2.G()) {
            n_2.R();
        }
        composer.S();
        return textStyle;
    }

}
