/*
 * Recommendation state for a basket button: a stream of RecommendationsEvent, suspending load and
 * refresh calls keyed by BasketButtonData, and a text-message hook.
 */
package basket.button

import com.evsazo.shop.product.recommendations.addonpage.ui.RecommendationsEvent
import kotlinx.coroutines.flow.Flow
import product.basket.BasketButtonData

interface BasketButtonViewModel {
    val state: Flow<RecommendationsEvent>

    suspend fun loadRecommendations(data: BasketButtonData)

    fun observeRecommendations(data: BasketButtonData): Flow<Boolean>

    suspend fun refreshRecommendations(data: BasketButtonData)

    fun showMessage(text: String)
}
