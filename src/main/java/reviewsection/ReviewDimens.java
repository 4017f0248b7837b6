package reviewsection;

import z2.h_2;

public final class ReviewDimens {

    public static final ReviewDimens INSTANCE = new ReviewDimens();

    private ReviewDimens() {
    }

    /**
     * Padding built from 12, against 6 for small padding, the same pair ExplainerSpacing uses.
     */
    public final float getPaddingLarge() {
        return h_2.p(12);
    }

    public final float getPaddingSmall() {
        return h_2.p(6);
    }

    public final float getMaxWidth() {
        return h_2.p(800);
    }

}
