/*
 * Exposes one 50 dp progress size, computed at class load, through the INSTANCE singleton's
 * getter.
 */
package player.controls;

import androidx.compose.ui.unit.DpKt;

public final class ProgressSizeDefaults {
    public static final ProgressSizeDefaults INSTANCE = new ProgressSizeDefaults();

    private static final float progressSize = DpKt.getDp(50);

    private ProgressSizeDefaults() {
    }

    public final float getProgressSize() {
        return progressSize;
    }
}
