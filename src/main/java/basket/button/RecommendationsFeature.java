/*
 * Feature switch for recommendations whose check always returns true.
 */
package basket.button;

public abstract class RecommendationsFeature {

    public static boolean isRecommendationsEnabled() {
        return true;
    }
}
