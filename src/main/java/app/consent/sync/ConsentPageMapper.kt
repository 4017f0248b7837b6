/*
 * Turns a consent page response and the current basket into a ConsentPage. The basket's joined
 * products parameter is computed once and merged into each analytics payload that is present. The
 * listed products are the basket items whose product id appears in the response's global ids. A
 * missing analytics payload yields null analytics.
 */
package app.consent.sync

import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.adobe.AdobeAnalyticsState
import basket.BasketData
import app.consent.model.ConsentButton
import app.consent.model.ConsentPage
import app.consent.model.ConsentProduct
import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.basket.consent.data.ConsentPageResponse

/**
 * Maps API consent responses to domain models and attaches basket-specific analytics payloads.
 */
internal class ConsentPageMapper(
  private val basketAnalyticsMapper: BasketProductsMapper
) {

  /**
   * Converts a [ConsentPageResponse] to a [ConsentPage] domain model.
   *
   * @param response The API response containing consent page data
   * @return ConsentPage domain model
   */
  fun toConsentPage(
    response: ConsentPageResponse,
    basket: BasketData
  ): ConsentPage {
    // Null when no basket item carries products data; the analytics then keep their own context
    // data unchanged.
    val productsParam = basketAnalyticsMapper.buildProductsParam(basket)
    return ConsentPage(
      acceptButton = ConsentButton(
        text = response.acceptButton,
        consentAnalytics = response.onAcceptButtonClick?.toConsentAnalytics(productsParam)
      ),
      denyButton = ConsentButton(
        text = response.denyButton,
        consentAnalytics = response.onDenyButtonClick?.toConsentAnalytics(productsParam)
      ),
      description = response.description,
      products = basket.items
        .filter { response.globalIds.contains(it.productId) }
        .map { item ->
          ConsentProduct(
            productId = ConsentProduct.fromId(item.id),
            imageURL = item.imageUrl,
            title = item.title
          )
        },
      title = response.title,
      pageAnalytics = response.onView?.toPageAnalytics(productsParam)
    )
  }

  companion object {
    /**
     * Map plus pair adds the products entry and replaces any existing entry with the same key; the
     * payload's state becomes the action name.
     */
    fun AdobeAnalyticsPayload.toConsentAnalytics(
      productsParam: Pair<String, String>?
    ): AdobeAnalyticsAction = AdobeAnalyticsAction(
      name = state,
      contextData = productsParam?.let { contextDataMap + it } ?: contextDataMap
    )

    /**
     * Same merge as toConsentAnalytics, but the state is kept as an analytics state for page
     * views.
     */
    fun AdobeAnalyticsPayload.toPageAnalytics(
      productsParam: Pair<String, String>?
    ): AdobeAnalyticsState = AdobeAnalyticsState(
      state = state,
      contextData = productsParam?.let { contextDataMap + it } ?: contextDataMap
    )
  }
}
