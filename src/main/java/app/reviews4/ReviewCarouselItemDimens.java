package app.reviews4;

import z2.h_2;

public final class ReviewCarouselItemDimens {

    /**
     * Single shared instance; the private constructor prevents any other.
     */
    public static final ReviewCarouselItemDimens INSTANCE = new ReviewCarouselItemDimens();


    private ReviewCarouselItemDimens() {
    }

    public final float getCardPadding() {
        return h_2.p(12);
    }

    public final float getItemSpacing() {
        return h_2.p(6);
    }
}
