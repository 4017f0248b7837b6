package app.ralbemex;

import y0.k_2;
import y0.n_2;

import app.theme.AppTheme;

final class InfoTextDefaults {
    public static final InfoTextDefaults INSTANCE = new InfoTextDefaults();

    private InfoTextDefaults() {
    }

    public final long getInfoTextColor(k_2 composer, int changed) {
        // Every composer.A must be closed by composer.S on the same path before returning.
        // Otherwise the group nesting breaks.
        composer.A(1246651437);
        // Each n_2.S call runs only when n_2.G() is true and must be matched by n_2.R below.
        if (n_2.G()) {
            n_2.S(1246651437, changed, -1, "com.evsazo.shop.pdp.melbera.compose.InfoTextDefaults.<get-infoTextColor> (InfoText.kt:75)");
        }
        long color = AppTheme.INSTANCE.getColors(composer, AppTheme.stable).getTextMuted();
        if (n_2.G()) {
            n_2.R();
        }
        composer.S();
        return color;
    }
}
