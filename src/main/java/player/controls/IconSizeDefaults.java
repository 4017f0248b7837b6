package player.controls;

import z2.h_2;

public final class IconSizeDefaults {
    public static final IconSizeDefaults INSTANCE = new IconSizeDefaults();

    /**
     * Computed once when the class loads; every caller gets the same value.
     */
    private static final float iconSize = h_2.p(34);

    private IconSizeDefaults() {
    }

    public final float getIconSize() {
        return iconSize;
    }
}
