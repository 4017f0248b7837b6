/*
 * Supplies composable text styles for a review carousel item from the app theme's typography. Each
 * getter opens a replaceable composer group and emits trace events only while tracing is on. It
 * then merges two theme styles and closes the group before returning, so the start and end calls
 * must stay paired on every path.
 */
package app.reviews4;

import app.theme.AppTheme;
import app.theme.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class ReviewCarouselItemDefaults {

    /**
     * Singleton instance; the private constructor keeps it the only one.
     */
    public static final ReviewCarouselItemDefaults INSTANCE = new ReviewCarouselItemDefaults();

    private ReviewCarouselItemDefaults() {
    }

    /**
     * Caption style from the app theme. The key 207552904 goes to both composer.startReplaceableGroup and ComposerKt.traceEventStart, so
     * change them together.
     */
    public final TextStyle getCaptionTextStyle(Composer composer, int i) {
        composer.startReplaceableGroup(207552904);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(207552904, i, -1, "com.evsazo.shop.reviews.ui.carousel.ReviewCarouselItemDefaults.<get-CaptionTextStyle> (ReviewCarouselItem.kt:68)");
        }
        app.theme.AppTypography typography = AppTheme.INSTANCE.getTypography(composer, AppTheme.$stable);
        // TextStyle.merge lets the argument's set properties win, so titleMedium overrides
        // labelMediumEmphasized wherever it specifies a value.
        TextStyle style = typography.getLabelMediumEmphasized().merge(typography.getTitleMedium());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The trace end comes before the group end, mirroring the order in which they were
        // started.
        composer.endReplaceableGroup();
        return style;
    }

    /**
     * Description style; composer.startReplaceableGroup and ComposerKt.traceEventStart share the key -1624393528 in the same way.
     */
    public final TextStyle getDescriptionTextStyle(Composer composer, int i) {
        composer.startReplaceableGroup(-1624393528);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1624393528, i, -1, "com.evsazo.shop.reviews.ui.carousel.ReviewCarouselItemDefaults.<get-DescriptionTextStyle> (ReviewCarouselItem.kt:71)");
        }
        app.theme.AppTypography typography = AppTheme.INSTANCE.getTypography(composer, AppTheme.$stable);
        // Here titleLarge's set properties override buttonMedium's.
        TextStyle style = typography.getButtonMedium().merge(typography.getTitleLarge());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return style;
    }
}
