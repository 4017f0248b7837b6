/*
 * Recommendation view model: getState and observeRecommendations return g_2 values, loading and
 * refreshing suspend through a Continuation, and showMessage takes text.
 */
package basket.button;

import kotlin.coroutines.Continuation;

import pl0.g_2;
import product.basket.BasketButtonData;

public interface BasketButtonViewModel {
    public g_2 getState();

    public Object loadRecommendations(BasketButtonData basketButtonData, Continuation continuation);

    public g_2 observeRecommendations(BasketButtonData basketButtonData);

    public Object refreshRecommendations(BasketButtonData basketButtonData, Continuation continuation);

    public void showMessage(String str);
}
