package dimens;

import androidx.compose.ui.unit.DpKt;

/**
 * The look pages' asset pager: the 40dp progress item and the 8dp padding around it, in dp.
 */
public final class AssetPagerDimens {
    public static final AssetPagerDimens INSTANCE = new AssetPagerDimens();
    private static final float itemSize = DpKt.getDp(40);
    private static final float padding = DpKt.getDp(8);

    private AssetPagerDimens() {
    }

    public final float getItemSize() {
        return itemSize;
    }

    public final float getPadding() {
        return padding;
    }
}
