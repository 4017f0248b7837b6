/*
 * Supplies one shared PaddingValues for PDP content, built once when the class loads and returned
 * by getContentPadding.
 */
package pdp.compose;

import androidx.compose.foundation.layout.PaddingKt;

/**
 * Defaults for padding of PDP Screen content.
 */
public final class PaddingDefaults {
    public static final PaddingDefaults INSTANCE = new PaddingDefaults();
    public static final androidx.compose.foundation.layout.PaddingValues contentPadding;

    static {
        float horizontalPadding = 12;
        // In start, top, end, bottom order: 12dp on both sides, 22dp above and 16dp below.
        contentPadding = javacompat.PaddingKt.PaddingValues(androidx.compose.ui.unit.DpKt.getDp(horizontalPadding), androidx.compose.ui.unit.DpKt.getDp(22), androidx.compose.ui.unit.DpKt.getDp(horizontalPadding), androidx.compose.ui.unit.DpKt.getDp(16));
    }

    private PaddingDefaults() {}

    public final androidx.compose.foundation.layout.PaddingValues getContentPadding() {
        return contentPadding;
    }
}
