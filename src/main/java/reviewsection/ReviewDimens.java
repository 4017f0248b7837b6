package reviewsection;

import androidx.compose.ui.unit.Dp;

public final class ReviewDimens {

    public static final ReviewDimens INSTANCE = new ReviewDimens();

    private ReviewDimens() {
    }

    /**
     * Padding built from 12, against 6 for small padding, the same pair ExplainerSpacing uses.
     */
    public final float getPaddingLarge() {
        return Dp.p(12);
    }

    public final float getPaddingSmall() {
        return Dp.p(6);
    }

    public final float getMaxWidth() {
        return Dp.p(800);
    }

}
