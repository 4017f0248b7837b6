package app.storefront.details;

import app.theme3.Colors;
import app.tooling.BorderBrush;

import app.text.l0_2;

/**
 * Card style values read from the current theme and colors. Each getter needs the caller's
 * composer and keeps the A/S bracket around its body.
 */
final class LorsarioCardDefaults {
    public static final LorsarioCardDefaults INSTANCE = new LorsarioCardDefaults();

    private LorsarioCardDefaults() {
    }

    /**
     * This pairs white with border, while getCardBackgroundColor pairs background with surface. So
     * the area around the cards and the cards themselves get different colors.
     */
    public final long getBackgroundColor(y0.k_2 composer, int i) {
        composer.A(-1736815382);
        if (y0.n_2.G()) {
            y0.n_2.S(-1736815382, i, -1, "com.evsazo.shop.storefront.ui.compose.LorsarioCardDefaults.<get-backgroundColor> (LorsarioCard.kt:109)");
        }
        Colors colors = Colors.INSTANCE;
        long color = BorderBrush.createBrush(colors.getWhite(), colors.getBorder(), composer, 0);
        if (y0.n_2.G()) {
            y0.n_2.R();
        }
        composer.S();
        return color;
    }

    public final long getCardBackgroundColor(y0.k_2 composer, int i) {
        composer.A(679747018);
        if (y0.n_2.G()) {
            y0.n_2.S(679747018, i, -1, "com.evsazo.shop.storefront.ui.compose.LorsarioCardDefaults.<get-cardBackgroundColor> (LorsarioCard.kt:104)");
        }
        Colors colors = Colors.INSTANCE;
        long color = BorderBrush.createBrush(colors.getBackground(), colors.getSurface(), composer, 0);
        if (y0.n_2.G()) {
            y0.n_2.R();
        }
        composer.S();
        return color;
    }

    /**
     * Uses the card link typography, not the link typography used by CategoryNavigationDefaults.
     * Only the color is swapped for the theme text color.
     */
    public final l0_2 getLinkTextStyle(y0.k_2 composer, int i) {
        composer.A(-967812545);
        if (y0.n_2.G()) {
            y0.n_2.S(-967812545, i, -1, "com.evsazo.shop.storefront.ui.compose.LorsarioCardDefaults.<get-linkTextStyle> (LorsarioCard.kt:95)");
        }
        app.theme.AppTheme appTheme = app.theme.AppTheme.INSTANCE;
        int i2 = app.theme.AppTheme.stable;
        // Theme style copied with only its color replaced
        l0_2 linkTextStyle = l0_2.g(appTheme.getTypography(composer, i2).getCardLinkColor(), appTheme.getColors(composer, i2).getTextColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        if (y0.n_2.G()) {
            y0.n_2.R();
        }
        composer.S();
        return linkTextStyle;
    }

    /**
     * This has the same shape as getLinkTextStyle but starts from the see-all typography. The
     * color is again the theme text color.
     */
    public final l0_2 getSeeAllLinkStyle(y0.k_2 composer, int i) {
        composer.A(-292431295);
        if (y0.n_2.G()) {
            y0.n_2.S(-292431295, i, -1, "com.evsazo.shop.storefront.ui.compose.LorsarioCardDefaults.<get-seeAllLinkStyle> (LorsarioCard.kt:99)");
        }
        app.theme.AppTheme appTheme = app.theme.AppTheme.INSTANCE;
        int i2 = app.theme.AppTheme.stable;
        l0_2 seeAllLinkStyle = l0_2.g(appTheme.getTypography(composer, i2).getSeeAllColor(), appTheme.getColors(composer, i2).getTextColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        if (y0.n_2.G()) {
            y0.n_2.R();
        }
        composer.S();
        return seeAllLinkStyle;
    }
}
