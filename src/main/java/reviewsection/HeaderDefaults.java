/*
 * A composable getter for the call-to-action text style: the theme's link text style recolored
 * with the theme's link color.
 */
package reviewsection;

import androidx.compose.ui.text.TextStyle;
import app.theme.AppTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class HeaderDefaults {

    public static final HeaderDefaults INSTANCE = new HeaderDefaults();

    private HeaderDefaults() {
    }

    public final TextStyle getCallToActionTextStyle(Composer composer, final int changed) {
        // The replaceable group and the trace calls bracket the body. Start and end must stay
        // paired on every path, or the composer's group structure breaks.
        composer.startReplaceableGroup(-1640019685);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1640019685, changed, -1, "com.evsazo.shop.reviews.ui.reviewsection.HeaderDefaults.<get-CallToActionTextStyle> (Header.kt:68)");
        }
        AppTheme theme = AppTheme.INSTANCE;
        int stable = AppTheme.$stable;
        // Only the link text style and the link color are meaningful here. The remaining arguments
        // are zeros and nulls.
        TextStyle textStyle = javacompat.TextStyleKt.copy(theme.getTypography(composer, stable).getLinkText(), theme.getColors(composer, stable).getLink(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return textStyle;
    }

}
