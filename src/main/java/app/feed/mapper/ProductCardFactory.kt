/*
 * Turns an optional PriceProposition into a PricePropositionState and wraps the caller's two click
 * callbacks. createCard returns early on null. buildCard attaches a from-price handler only when
 * fromPrice is present, and a promotion handler only when promotion is present. A missing part
 * leaves its handler null, so the state never holds a callback for content it lacks.
 */
package app.feed.mapper

import app.analytics.adobe.AdobeAnalyticsAction
import app.product.pricing.ProductPricing
import app.pricing.PricePromotion
import app.pricing.PriceProposition
import ui.state.PricePropositionState

class ProductCardFactory {
  /**
   * Returns null when priceProposition is null, so neither callback is wrapped.
   */
  fun createCard(
    priceProposition: PriceProposition?,
    onFromPriceInfoClick: (ProductPricing.ListPrice.Dialog, AdobeAnalyticsAction?) -> Unit,
    onPromotionClick: (PricePromotion) -> Unit
  ): PricePropositionState? =
    priceProposition
      ?.let {
        buildCard(it, onFromPriceInfoClick, onPromotionClick)
      }

  /**
   * Example: a proposition with fromPrice but no promotion gives a state with onFromPriceInfoClick
   * set and onPromotionClicked null.
   */
  private fun buildCard(
    priceProposition: PriceProposition,
    onFromPriceInfoClick: (ProductPricing.ListPrice.Dialog, AdobeAnalyticsAction?) -> Unit,
    onPromotionClick: (PricePromotion) -> Unit
  ) = PricePropositionState(
    priceProposition = priceProposition,
    onFromPriceInfoClick = priceProposition
      .fromPrice
      ?.let {
        // Pairs fromPrice's infoClickMeasurement with the callback, whose second parameter accepts
        // that AdobeAnalyticsAction?.
        PricePropositionState.OnFromPriceInfoClick(
          it.infoClickMeasurement,
          onFromPriceInfoClick
        )
      },
    onPromotionClicked = priceProposition
      .promotion
      ?.let { PricePropositionState.OnPromotionClicked(it, onPromotionClick) }
  )
}
