package app.ui.components;

import app.theme.AppTheme;
import y0.k_2;
import y0.n_2;

public final class AppSnackbarDefaults {
    public static final AppSnackbarDefaults INSTANCE = new AppSnackbarDefaults();

    private AppSnackbarDefaults() {
    }

    /**
     * Read from the theme's elevations on every call, unlike AppButtonDefaults.getElevation, which
     * is fixed at class initialization.
     */
    public final float getElevation(k_2 composer, int changed) {
        composer.A(-1866194686);
        if (n_2.G()) {
            n_2.S(-1866194686, changed, -1, "com.evsazo.shop.universe.BolSnackbarDefaults.<get-Elevation> (BolSnackbar.kt:96)");
        }
        float elevation = AppTheme.INSTANCE.getElevations(composer, AppTheme.$stable).getSnackbar();
        if (n_2.G()) {
            n_2.R();
        }
        composer.S();
        return elevation;
    }
}
