package basket.button;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import product.basket.BasketButtonData;

public interface BasketButtonViewModel {
    public Flow getState();

    /**
     * Suspend functions take a Continuation and may return COROUTINE_SUSPENDED instead of a
     * result.
     */
    public Object loadRecommendations(BasketButtonData basketButtonData, Continuation continuation);

    public Flow observeRecommendations(BasketButtonData basketButtonData);

    public Object refreshRecommendations(BasketButtonData basketButtonData, Continuation continuation);

    public void showMessage(String str);
}
