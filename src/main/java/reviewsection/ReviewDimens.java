/*
 * A singleton of fixed review layout sizes returned as float dp values: 12 for large padding, 6
 * for small padding and 800 for maximum width.
 */
package reviewsection;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

public final class ReviewDimens {

    public static final ReviewDimens INSTANCE = new ReviewDimens();

    private ReviewDimens() {
    }

    public final float getPaddingLarge() {
        return DpKt.getDp(12);
    }

    public final float getPaddingSmall() {
        return DpKt.getDp(6);
    }

    public final float getMaxWidth() {
        return DpKt.getDp(800);
    }

}
