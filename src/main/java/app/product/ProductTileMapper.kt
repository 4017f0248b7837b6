package app.product

import app.image.mapImage
import app.product.pricing.ProductPricing
import app.product.pricing.PromoPlacement
import com.evsazo.shop.cms.productcarousel.data.ProductTileResponse
import product2.ProductTile

/**
 * A product tile from its response: the best offer's price, and its first strike-through price as
 * the list price.
 */
fun ProductTileResponse.mapProduct(): ProductTile = ProductTile(
    id = id,
    title = title,
    promoCode = promoCode,
    imageLink = imageLink.mapImage(),
    pricing = ProductPricing(
        price = ProductPricing.Price(value = bestOffer.price.amount, type = PromoPlacement.DEFAULT),
        listPrice = bestOffer.strikethroughPrices.firstOrNull()?.price.let {
            ProductPricing.ListPrice(value = it?.amount, label = it?.label)
        },
    ),
    m2Id = m2?.id,
    m2ProductTileHookId = m2?.productTileHookId,
    m2AddToWishListHookId = m2?.addToWishlistHookId,
)
