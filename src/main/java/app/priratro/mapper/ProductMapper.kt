/*
 * Turns a server Product into a tile model, with pricing built separately for each product by
 * PricingMapper.
 */
package app.priratro.mapper

import app.product2.ImageData
import app.product2.ProductTileData
import com.evsazo.sdui.client.model.Product
import com.evsazo.sdui.client.model.WishListAction

class ProductMapper(private val pricingMapper: PricingMapper) {

    fun mapProduct(product: Product): ProductTileData? {
        // A product without wishListState yields null, because the tile id is taken from
        // wishListState.productId.
        val wishListState = product.wishListState ?: return null
        // Only the first WishListAction counts, and its m2HookId is null when there is no such
        // action.
        val action = wishListState.onClick?.actions?.filterIsInstance<WishListAction>()?.firstOrNull()

        return ProductTileData(
            id = wishListState.productId,
            title = TextMapper.toText(product.title),
            imageLink = product.image?.let { ImageData(url = it.url) },
            pricing = pricingMapper.mapPricing(product.pricing),
            wishlistM2HookId = action?.m2HookId
        )
    }
}
