/*
 * Exposes one 34 dp thumb size, computed at class load, through the INSTANCE singleton's getter.
 */
package player.controls;

import androidx.compose.ui.unit.DpKt;

public final class ThumbSizeDefaults {
    public static final ThumbSizeDefaults INSTANCE = new ThumbSizeDefaults();

    private static final float thumbSize = DpKt.getDp(34);

    private ThumbSizeDefaults() {
    }

    public final float getThumbSize() {
        return thumbSize;
    }
}
