/*
 * Static setters that assign collaborators to public fields of WriteReviewActivity. setPresenter
 * stores ActionResults in authenticationActivityResults, and setNavigator stores the
 * ReviewIntentFactory in router.
 */
package app.reviews.write;

import app.result.ActionResults;

import com.evsazo.shop.reviews.write.ui.WriteReviewActivity;

public abstract class WriteReviewBinder {
    public static void setPresenter(WriteReviewActivity writeReviewActivity, ActionResults activityResults) {
        writeReviewActivity.authenticationActivityResults = activityResults;
    }

    public static void setNavigator(WriteReviewActivity writeReviewActivity, ReviewIntentFactory router) {
        writeReviewActivity.router = router;
    }
}
