/*
 * Implements CheckoutEventListener by passing quantity updates and the shop country to the
 * repository. After a quantity update, the tracker receives only the page context.
 */
package app.basket2

import basket.BasketUpdateAnalytics
import basket.BasketUpdateItem
import basket.domain.BasketRepository
import com.evsazo.shop.user.country.Country

internal class BasketEventForwarder(
  private val tracker: BasketTracker,
  private val repository: BasketRepository
) : CheckoutEventListener {

  override suspend fun trackEvent(item: BasketUpdateItem, analytics: BasketUpdateAnalytics) {
    repository.updateItemQuantity(item)
    tracker.trackQuantityChange(analytics.pageContextData)
  }

  override suspend fun storeCountry(country: Country) {
    repository.updateShopContext(country)
  }
}
