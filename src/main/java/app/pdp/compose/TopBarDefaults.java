package app.pdp.compose;

import app.theme3.Colors;

import app.theme.AppTheme;

import r1.r2_2;

import y0.k_2;
import y0.n_2;

public final class TopBarDefaults {

    public final static TopBarDefaults INSTANCE;

    static {
         TopBarDefaults instance = new TopBarDefaults();
         INSTANCE = instance;
    }

    private TopBarDefaults() {
    }

    public final long getIconBackgroundColor(k_2 composer, int index) {
        // A at the start pairs with S before the return. Keep both on every path, and keep the key
        // equal to the traced one.
        composer.A(-184483808);
        if(n_2.G()) {
            n_2.S(-184483808, index, -1, "com.evsazo.shop.pdp.compose.topbar.TopBarDefaults.<get-IconBackgroundColor> (TopBar.kt:36)");
        }

        // Palette color with 80% alpha; the other channels keep their defaults.
        long color = r2_2.q(Colors.INSTANCE.getBackground(), 0.8f, 0f, 0f, 0f, 14, null);

        if(n_2.G()) {
            n_2.R();
        }

        composer.S();

        return color;
    }

    public final long getIconForegroundColor(k_2 composer, int index) {
        // A at the start pairs with S before the return. Keep both on every path, and keep the key
        // equal to the traced one.
        composer.A(-1046981962);
        if(n_2.G()) {
            n_2.S(-1046981962, index, -1, "com.evsazo.shop.pdp.compose.topbar.TopBarDefaults.<get-IconForegroundColor> (TopBar.kt:39)");
        }

        // Unlike the background color, this reads the theme through the composer, so it follows
        // the current AppTheme.
        long color = AppTheme.INSTANCE.getColors(composer, AppTheme.LocalAppTheme).getForeground();

        if(n_2.G()) {
            n_2.R();
        }

        composer.S();

        return color;
    }
}
