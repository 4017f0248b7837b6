/*
 * Exposes the theme's snackbar elevation through a singleton. The value is read inside a
 * replaceable group on every call, so a changed theme elevation reaches the snackbar on the next
 * composition.
 */
package app.ui.components;

import app.theme.AppTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class AppSnackbarDefaults {
    public static final AppSnackbarDefaults INSTANCE = new AppSnackbarDefaults();

    private AppSnackbarDefaults() {
    }

    public final float getElevation(Composer composer, int changed) {
        composer.startReplaceableGroup(-1866194686);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1866194686, changed, -1, "com.evsazo.shop.universe.BolSnackbarDefaults.<get-Elevation> (BolSnackbar.kt:96)");
        }
        // Returned as a float read from the theme's elevations; nothing is kept between calls.
        float elevation = AppTheme.INSTANCE.getElevations(composer, AppTheme.$stable).getSnackbar();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return elevation;
    }
}
