package app.icons2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DarkModeKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * The dark-theme icon ThemeTokens names, which no file of the app holds: Compose's material
 * "dark mode" icon (material-icons-extended).
 */
public abstract class DarkThemeIcon {
    public static final ImageVector getIcon() {
        return DarkModeKt.getDarkMode(Icons.Filled.INSTANCE);
    }
}
