/*
 * Fixed spacing for a review carousel item: 12 dp card padding and 6 dp item spacing.
 */
package app.reviews4;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

public final class ReviewCarouselItemDimens {

    public static final ReviewCarouselItemDimens INSTANCE = new ReviewCarouselItemDimens();


    private ReviewCarouselItemDimens() {
    }

    /**
     * Returns the Dp as its raw float value.
     */
    public final float getCardPadding() {
        return DpKt.getDp(12);
    }

    public final float getItemSpacing() {
        return DpKt.getDp(6);
    }
}
