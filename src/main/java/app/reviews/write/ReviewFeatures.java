/*
 * Feature switch whose getter always returns true, so the write-review entry point is enabled.
 */
package app.reviews.write;

public abstract class ReviewFeatures {
    public static boolean getWriteReviewEntryPointEnabled() {
        return true;
    }
}
