/*
 * Declares one method that takes the WriteReviewActivity to inject into.
 */
package app.reviews.write;

import com.evsazo.shop.reviews.write.ui.WriteReviewActivity;

public interface WriteReviewInjector {
    void inject(WriteReviewActivity activity);
}
