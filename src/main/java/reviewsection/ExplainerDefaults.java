package reviewsection;

import app.text.l0_2;
import app.theme.AppTheme;
import y0.k_2;
import y0.n_2;

public final class ExplainerDefaults {

    public static final ExplainerDefaults INSTANCE = new ExplainerDefaults();

    private ExplainerDefaults() {
    }

    /**
     * Builds the explainer text style from the theme's small-text typography, recoloured with the
     * secondary text colour. It is read through the composer on every call.
     */
    public final l0_2 getExplainerTextStyle(k_2 composer, final int changed) {
        composer.A(-169076447);
        if (n_2.G()) {
            n_2.S(-169076447, changed, -1, "com.evsazo.shop.reviews.ui.reviewsection.ExplainerDefaults.<get-ExplainerTextStyle> (Explainer.kt:64)");
        }
        AppTheme theme = AppTheme.INSTANCE;
        int stable = AppTheme.$stable;
        // Mask 16777214 (0xFFFFFE) leaves only bit 0 clear, so only the colour is taken as given.
        // The zero and null placeholders after it all fall back to their defaults.
        l0_2 textStyle = l0_2.g(theme.getTypography(composer, stable).getSmallText(), theme.getColors(composer, stable).getSecondaryText(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        if (n_2.G()) {
            n_2.R();
        }
        composer.S();
        return textStyle;
    }

}
