/*
 * Implements SubscriptionAnalytics by turning basket removals into repository calls and, for
 * removed items, a cart-remove tracking event. Subscription removals only reach the repository. An
 * item removal first removes the item, then fetches analytics context for that single product and
 * offer and hands it to the tracker.
 */
package app.basket2

import basket.BasketProductOffer
import basket.BasketRemoveAnalytics
import basket.BasketRemoveSubscription
import basket.BasketRemoveItem
import basket.domain.BasketRepository
import com.evsazo.shop.basket2.domain.models.BasketSubscriptionType
import app.settings2.UserSettings
import logging.Logger
import kotlin.coroutines.cancellation.CancellationException

internal class BasketAnalyticsReporter(
  private val tracker: BasketTracker,
  private val repository: BasketRepository,
  private val userSettings: UserSettings
) : SubscriptionAnalytics {

  override suspend fun saveBasketSnapshot(request: BasketRemoveSubscription) {
    repository.removeSubscription(request)
  }

  /**
   * Builds the removal request from the country currently held in user settings.
   */
  override suspend fun saveSubscriptionSnapshot(type: BasketSubscriptionType) {
    val country = userSettings.country
    repository.removeSubscription(BasketRemoveSubscription(country, type))
  }

  override suspend fun trackBasketChange(
    productPage: BasketRemoveItem,
    analytics: BasketRemoveAnalytics
  ) {
    repository.removeItem(productPage)
    trackProductContext(productPage, analytics)
  }

  private suspend fun trackProductContext(
    productPage: BasketRemoveItem,
    analytics: BasketRemoveAnalytics
  ) {
    val offers = listOf(BasketProductOffer(productPage.productId, productPage.offerId))
    // runCatching also catches CancellationException, so it is rethrown to let cancellation
    // propagate. Any other failure is logged and no event is tracked, while the item stays
    // removed.
    runCatching {
      repository.addToBasketAnalytics(null, offers)
    }.onFailure { error ->
      if (error is CancellationException) throw error
      Logger.instance.error(error, "Unable to load product context data for analytics")
    }.onSuccess { context ->
      tracker.trackCartRemove(analytics.pageContextData, context, listOf(productPage.productId))
    }
  }
}
