package player.controls;

import z2.h_2;

public final class ProgressSizeDefaults {
    public static final ProgressSizeDefaults INSTANCE = new ProgressSizeDefaults();

    /**
     * Evaluated once when the class loads and shared by every caller.
     */
    private static final float progressSize = h_2.p(50);

    private ProgressSizeDefaults() {
    }

    public final float getProgressSize() {
        return progressSize;
    }
}
