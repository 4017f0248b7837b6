/*
 * Feature gate that always reports the review feature as available.
 */
package app.reviews4;

public abstract class ReviewFeatureGate {

    public static boolean isAvailable() {
        return true;
    }
}
