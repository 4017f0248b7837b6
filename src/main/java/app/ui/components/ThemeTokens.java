package app.ui.components;

import app.icons2.AlertTriangleIcon;
import app.icons2.DarkThemeIcon;
import v1.d_2;

public final class ThemeTokens {
    public static final ThemeTokens INSTANCE = new ThemeTokens();
    private static final d_2 darkTheme;
    private static final d_2 lightTheme;

    private ThemeTokens() {
    }

    public final d_2 getLightTheme() {
        return lightTheme;
    }

    public final d_2 getDarkTheme() {
        return darkTheme;
    }

    static {
        darkTheme = DarkThemeIcon.getIcon();
        lightTheme = AlertTriangleIcon.getAlertTriangle();
    }
}
