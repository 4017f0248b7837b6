package app.reviews4;

import androidx.compose.ui.unit.Dp;

public final class ReviewCarouselItemDimens {

    /**
     * Single shared instance; the private constructor prevents any other.
     */
    public static final ReviewCarouselItemDimens INSTANCE = new ReviewCarouselItemDimens();


    private ReviewCarouselItemDimens() {
    }

    public final float getCardPadding() {
        return Dp.p(12);
    }

    public final float getItemSpacing() {
        return Dp.p(6);
    }
}
