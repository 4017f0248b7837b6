/*
 * Singleton table of fixed Compose Dp sizes. The static initializer converts each plain number to
 * Dp once, and every getter returns the stored value as a float, so reads never recompute
 * anything.
 */
package app.video;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

public final class VideoDimens {
    public static final VideoDimens instance = new VideoDimens();

    private static final float borderWidth;

    private static final float gapSmall;

    private static final float dividerWidth;

    private static final float gapMedium;

    private static final float noSpacing;

    private static final float gapLarge;

    private static final float iconGap;

    private static final float sheetPadding;

    private static final float gapXSmall;

    private static final float cornerRadius;

    private static final float elevation;

    private static final float linkHeight;

    static {
        // The locals one and eight are reused, so borderWidth and dividerWidth are both 1 dp, and
        // gapSmall, gapMedium, iconGap and cornerRadius are all 8 dp.
        float one = 1;
        borderWidth = DpKt.getDp(one);
        float eight = 8;
        gapSmall = DpKt.getDp(eight);
        dividerWidth = DpKt.getDp(one);
        gapMedium = DpKt.getDp(eight);
        // noSpacing and elevation are both 0 dp, given here as an int literal.
        noSpacing = DpKt.getDp(0);
        // The remaining sizes are 16 for gapLarge, 40 for sheetPadding, 4 for gapXSmall and 48 for
        // linkHeight, all in dp.
        gapLarge = DpKt.getDp(16);
        iconGap = DpKt.getDp(eight);
        sheetPadding = DpKt.getDp(40);
        gapXSmall = DpKt.getDp(4);
        cornerRadius = DpKt.getDp(eight);
        elevation = DpKt.getDp(0);
        linkHeight = DpKt.getDp(48);
    }

    private VideoDimens() {
    }

    /**
     * The getters are instance methods on the shared instance, but each reads only a static field.
     */
    public final float getBorderWidth() {
        return VideoDimens.borderWidth;
    }

    public final float getDividerWidth() {
        return VideoDimens.dividerWidth;
    }

    public final float getGapMedium() {
        return VideoDimens.gapMedium;
    }

    public final float getIconGap() {
        return VideoDimens.iconGap;
    }

    public final float getGapLarge() {
        return VideoDimens.gapLarge;
    }

    public final float getNoSpacing() {
        return VideoDimens.noSpacing;
    }

    public final float getGapSmall() {
        return VideoDimens.gapSmall;
    }

    public final float getSheetPadding() {
        return VideoDimens.sheetPadding;
    }

    public final float getGapXSmall() {
        return VideoDimens.gapXSmall;
    }

    public final float getCornerRadius() {
        return VideoDimens.cornerRadius;
    }

    public final float getElevation() {
        return VideoDimens.elevation;
    }

    public final float getLinkHeight() {
        return VideoDimens.linkHeight;
    }
}
