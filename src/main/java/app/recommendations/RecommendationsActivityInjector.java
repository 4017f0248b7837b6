/*
 * Dependency-injection entry point that fills a RecommendationsActivity's fields.
 */
package app.recommendations;

import com.evsazo.shop.product.recommendations.addonpage.ui.RecommendationsActivity;

public interface RecommendationsActivityInjector {
    void inject(final RecommendationsActivity activity);
}
