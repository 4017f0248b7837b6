package player.controls;

import z2.h_2;

public final class ThumbSizeDefaults {
    public static final ThumbSizeDefaults INSTANCE = new ThumbSizeDefaults();

    /**
     * Built from the same input, 34, as the icon size in IconSizeDefaults.
     */
    private static final float thumbSize = h_2.p(34);

    private ThumbSizeDefaults() {
    }

    public final float getThumbSize() {
        return thumbSize;
    }
}
