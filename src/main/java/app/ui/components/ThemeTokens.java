/*
 * Holds the two theme-toggle icons in a singleton: the dark one from DarkThemeIcon.getIcon() and
 * the light one from the Material filled LightMode icon.
 */
package app.ui.components;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LightModeKt;
import app.icons2.DarkThemeIcon;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ThemeTokens {
    public static final ThemeTokens INSTANCE = new ThemeTokens();
    private static final ImageVector darkTheme;
    private static final ImageVector lightTheme;

    private ThemeTokens() {
    }

    public final ImageVector getLightTheme() {
        return lightTheme;
    }

    public final ImageVector getDarkTheme() {
        return darkTheme;
    }

    static {
        // Both icons load once, when the class initializes, and the getters return the same
        // ImageVector objects on every call.
        darkTheme = DarkThemeIcon.getIcon();
        lightTheme = LightModeKt.getLightMode(Icons.Filled.INSTANCE);
    }
}
