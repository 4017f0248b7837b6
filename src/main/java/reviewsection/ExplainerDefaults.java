/*
 * A composable getter for the explainer text style: the theme's small text style recolored with
 * the secondary text color.
 */
package reviewsection;

import androidx.compose.ui.text.TextStyle;
import app.theme.AppTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class ExplainerDefaults {

    public static final ExplainerDefaults INSTANCE = new ExplainerDefaults();

    private ExplainerDefaults() {
    }

    public final TextStyle getExplainerTextStyle(Composer composer, final int changed) {
        // The replaceable group and the trace calls bracket the body. Start and end must stay
        // paired on every path, or the composer's group structure breaks.
        composer.startReplaceableGroup(-169076447);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-169076447, changed, -1, "com.evsazo.shop.reviews.ui.reviewsection.ExplainerDefaults.<get-ExplainerTextStyle> (Explainer.kt:64)");
        }
        AppTheme theme = AppTheme.INSTANCE;
        int stable = AppTheme.$stable;
        // Only the small text style and the secondary text color are meaningful here. The
        // remaining arguments are zeros and nulls.
        TextStyle textStyle = javacompat.TextStyleKt.copy(theme.getTypography(composer, stable).getSmallText(), theme.getColors(composer, stable).getSecondaryText(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return textStyle;
    }

}
