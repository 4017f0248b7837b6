package app.pdp.review;

import app.theme.AppTheme;
import app.tooling.BorderBrush;

import y0.k_2;
import y0.n_2;

final class TitleBlockDefaults {
    public static final TitleBlockDefaults INSTANCE = new TitleBlockDefaults();

    private TitleBlockDefaults() {
    }

    /**
     * Resolves the party label color from the theme's primary and secondary party label colors.
     * composer.A at the start is matched by composer.S before return, so every path must pass
     * both.
     */
    public final long partyLabelColor(k_2 composer, int i) {
        composer.A(-1790639267);
        if (n_2.G()) {
            n_2.S(-1790639267, i, -1, "com.evsazo.shop.pdp.titleblock.TitleBlockDefaults.partyLabelColor (TitleBlock.kt:150)");
        }
        AppTheme appTheme = AppTheme.INSTANCE;
        int i2 = AppTheme.$stable;
        long color = BorderBrush.resolveColor(appTheme.getColors(composer, i2).getPartyLabelPrimary(), appTheme.getColors(composer, i2).getPartyLabelSecondary(), composer, 0);
        if (n_2.G()) {
            n_2.R();
        }
        composer.S();
        return color;
    }
}
