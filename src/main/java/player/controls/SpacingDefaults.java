/*
 * Holds three dp spacings set once in the static block: small 16, medium 24 and large 40. Each is
 * read through an INSTANCE getter that returns the stored value without recomputing it.
 */
package player.controls;

import androidx.compose.ui.unit.DpKt;

public final class SpacingDefaults {
    public static final SpacingDefaults INSTANCE = new SpacingDefaults();
    private static final float largeSpacing;
    private static final float mediumSpacing;
    private static final float smallSpacing;

    static {
        largeSpacing = DpKt.getDp(40);
        mediumSpacing = DpKt.getDp(24);
        smallSpacing = DpKt.getDp(16);
    }

    private SpacingDefaults() {
    }

    public final float getSmallSpacing() {
        return smallSpacing;
    }

    public final float getMediumSpacing() {
        return mediumSpacing;
    }

    public final float getLargeSpacing() {
        return largeSpacing;
    }
}
