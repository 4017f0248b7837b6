/*
 * Exposes one 34 dp icon size, computed at class load, through the INSTANCE singleton's getter.
 */
package player.controls;

import androidx.compose.ui.unit.DpKt;

public final class IconSizeDefaults {
    public static final IconSizeDefaults INSTANCE = new IconSizeDefaults();

    private static final float iconSize = DpKt.getDp(34);

    private IconSizeDefaults() {
    }

    public final float getIconSize() {
        return iconSize;
    }
}
