package player.controls;

import z2.h_2;

public final class SpacingDefaults {
    public static final SpacingDefaults INSTANCE = new SpacingDefaults();
    private static final float largeSpacing;
    private static final float mediumSpacing;
    private static final float smallSpacing;

    static {
        largeSpacing = h_2.p(40);
        mediumSpacing = h_2.p(24);
        smallSpacing = h_2.p(16);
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
