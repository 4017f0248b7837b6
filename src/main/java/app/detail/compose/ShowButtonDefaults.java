/*
 * Keeps one fixed 32 dp size, computed at class load and read through the single shared instance.
 */
package app.detail.compose;

import androidx.compose.ui.unit.DpKt;

public final class ShowButtonDefaults {
    public static final ShowButtonDefaults INSTANCE = new ShowButtonDefaults();
    private static final float size = DpKt.getDp(32);

    private ShowButtonDefaults() {
    }

    public final float getSize() {
        return size;
    }
}
