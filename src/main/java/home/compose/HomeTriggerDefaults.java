/*
 * Supplies trigger tile sizes that depend on whether the window counts as tablet-sized: a width of
 * 135 dp versus 88 dp, and a corner radius of 24 dp versus 16 dp.
 */
package home.compose;

import app.theme.AppTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.unit.DpKt;

final class HomeTriggerDefaults {
    public static final HomeTriggerDefaults INSTANCE = new HomeTriggerDefaults();

    private HomeTriggerDefaults() {}

    /**
     * Reads the window size through the theme on each call, so it must be called during
     * composition; the surrounding group start and end must stay paired.
     */
    public final float getTriggerWidth(Composer composer, int i) {
        composer.startReplaceableGroup(-1868697456);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1868697456, i, -1, "com.example.shop.home.ui.compose.HomeTriggerDefaults.triggerWidth (HomeTriggersCarousel.kt:126)");
        }
        // Tablet windows get 135 dp and all others 88 dp; there is no intermediate size.
        float f = DpKt.getDp(AppTheme.INSTANCE.getWindowSize(composer, AppTheme.$stable).isTablet() ? 135 : 88);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return f;
    }

    /**
     * Uses the same tablet check as the width, so radius and width switch together when the window
     * class changes.
     */
    public final float getTriggerBorderRadius(Composer composer, int i) {
        composer.startReplaceableGroup(1080792700);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1080792700, i, -1, "com.example.shop.home.ui.compose.HomeTriggerDefaults.triggerBorderRadius (HomeTriggersCarousel.kt:129)");
        }
        float f = DpKt.getDp(AppTheme.INSTANCE.getWindowSize(composer, AppTheme.$stable).isTablet() ? 24 : 16);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return f;
    }
}
