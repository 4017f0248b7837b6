/*
 * Describes one deal product: its id and display text, delivery text, wishlist and
 * explicit-content flags, labels and pricing. It also carries an optional rating and optional
 * Select details.
 */
package app.deals3

import app.product.pricing.ProductLabels
import app.product.pricing.ProductPricing
import app.product.pricing.ProductRating
import app.product.pricing.SelectProduct

/**
 * Only subtitle, imageUrl, bulkDiscountLabel, descriptionLabel, tag, rating and select may be
 * null; deliveryDescription, labels and pricing must always be given.
 */
data class ValdeNorProduct(
  val id: String,
  val title: String,
  val subtitle: String?,
  val imageUrl: String?,

  val bulkDiscountLabel: String?,
  val descriptionLabel: String?,
  val deliveryDescription: String,
  val tag: String?,
  val isExplicitContent: Boolean,
  val isOnWishList: Boolean,
  val labels: ProductLabels,
  val pricing: ProductPricing,
  val rating: ProductRating?,
  val select: SelectProduct?
)
