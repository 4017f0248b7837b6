/*
 * Singleton that gives the default padding for a settings row. It reads the theme's spacing inside
 * a Compose replaceable group that is opened and closed within each call.
 */
package settings;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.AppTheme;

final class SettingsRowDefaults {
    public static final SettingsRowDefaults instance = new SettingsRowDefaults();

    private SettingsRowDefaults() {
    }

    public final PaddingValues paddingValues(Composer $composer, int $changed) {
        $composer.startReplaceableGroup(-1446471521);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1446471521, $changed, -1, "com.evsazo.shop.compose.settings.SettingsRowDefaults.paddingValues (SettingsRow.kt:44)");
        }
        // Spacing is looked up twice, once for the horizontal and once for the vertical padding,
        // both with AppTheme.$stable.
        PaddingValues paddingValues = javacompat.PaddingKt.PaddingValues(AppTheme.INSTANCE.getSpacing($composer, AppTheme.$stable).getPaddingHorizontal(), AppTheme.INSTANCE.getSpacing($composer, AppTheme.$stable).getPaddingVertical());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return paddingValues;
    }
}
