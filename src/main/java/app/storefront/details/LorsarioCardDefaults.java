/*
 * Provides composable colors and text styles for the card section. Two colors are derived by
 * BorderBrush.createBrush from pairs of theme colors, and two link styles come from the theme
 * typography. Each getter opens a Compose replaceable group, optionally records a trace event,
 * computes its value and closes the group, so every getter must be called during composition with
 * the caller's Composer. Nothing is cached, and every call recomputes its value.
 */
package app.storefront.details;

import app.theme3.Colors;
import app.tooling.BorderBrush;

import androidx.compose.ui.text.TextStyle;

final class LorsarioCardDefaults {
    public static final LorsarioCardDefaults INSTANCE = new LorsarioCardDefaults();

    private LorsarioCardDefaults() {
    }

    public final long getBackgroundColor(androidx.compose.runtime.Composer composer, int i) {
        // The group and trace calls are balanced around the single return path. An early return
        // added between them would leave the group open.
        composer.startReplaceableGroup(-1736815382);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1736815382, i, -1, "com.evsazo.shop.storefront.ui.compose.LorsarioCardDefaults.<get-backgroundColor> (LorsarioCard.kt:109)");
        }
        Colors colors = Colors.INSTANCE;
        // Pairs the white and border colors. The returned long is handed back directly as the
        // color value.
        long color = BorderBrush.createBrush(colors.getWhite(), colors.getBorder(), composer, 0);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return color;
    }

    public final long getCardBackgroundColor(androidx.compose.runtime.Composer composer, int i) {
        composer.startReplaceableGroup(679747018);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(679747018, i, -1, "com.evsazo.shop.storefront.ui.compose.LorsarioCardDefaults.<get-cardBackgroundColor> (LorsarioCard.kt:104)");
        }
        Colors colors = Colors.INSTANCE;
        // Uses the background and surface colors, a different pair from getBackgroundColor, so the
        // card and its surroundings get separate values.
        long color = BorderBrush.createBrush(colors.getBackground(), colors.getSurface(), composer, 0);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return color;
    }

    public final TextStyle getLinkTextStyle(androidx.compose.runtime.Composer composer, int i) {
        composer.startReplaceableGroup(-967812545);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-967812545, i, -1, "com.evsazo.shop.storefront.ui.compose.LorsarioCardDefaults.<get-linkTextStyle> (LorsarioCard.kt:95)");
        }
        app.theme.AppTheme appTheme = app.theme.AppTheme.INSTANCE;
        int i2 = 0;
        // Theme style copied with only its color replaced
        TextStyle linkTextStyle = javacompat.TextStyleKt.copy(appTheme.getTypography(composer, i2).getLink(), appTheme.getColors(composer, i2).getTextColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return linkTextStyle;
    }

    public final TextStyle getSeeAllLinkStyle(androidx.compose.runtime.Composer composer, int i) {
        composer.startReplaceableGroup(-292431295);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-292431295, i, -1, "com.evsazo.shop.storefront.ui.compose.LorsarioCardDefaults.<get-seeAllLinkStyle> (LorsarioCard.kt:99)");
        }
        app.theme.AppTheme appTheme = app.theme.AppTheme.INSTANCE;
        int i2 = 0;
        // Built from the same link typography and text color as getLinkTextStyle, with identical
        // arguments, so both currently yield equal styles. Changing one does not change the other.
        TextStyle seeAllLinkStyle = javacompat.TextStyleKt.copy(appTheme.getTypography(composer, i2).getLink(), appTheme.getColors(composer, i2).getTextColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return seeAllLinkStyle;
    }
}
