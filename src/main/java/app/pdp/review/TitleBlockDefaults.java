package app.pdp.review;

import app.theme.AppTheme;
import app.tooling.BorderBrush;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class TitleBlockDefaults {
    public static final TitleBlockDefaults INSTANCE = new TitleBlockDefaults();

    private TitleBlockDefaults() {
    }

    /**
     * Resolves the party label color from the theme's primary and secondary party label colors.
     * composer.startReplaceableGroup at the start is matched by composer.endReplaceableGroup before return, so every path must pass
     * both.
     */
    public final long partyLabelColor(Composer composer, int i) {
        composer.startReplaceableGroup(-1790639267);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1790639267, i, -1, "com.evsazo.shop.pdp.titleblock.TitleBlockDefaults.partyLabelColor (TitleBlock.kt:150)");
        }
        AppTheme appTheme = AppTheme.INSTANCE;
        int i2 = AppTheme.$stable;
        long color = BorderBrush.createBrush(appTheme.getColors(composer, i2).getPartyLabelPrimary(), appTheme.getColors(composer, i2).getPartyLabelSecondary(), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return color;
    }
}
