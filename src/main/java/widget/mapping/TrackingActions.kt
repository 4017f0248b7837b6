package widget.mapping

import app.product.pricing.ProductPricing

// What the top list's tiles hand back when tapped: the list price's dialog (null opens nothing),
// the product id of a wish-list heart, the exit category's list page url.
typealias ListTrackingAction = ProductPricing.ListPrice.Dialog?

typealias WishTrackingAction = String

typealias LordeDorTrackingAction = String
