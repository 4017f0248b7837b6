/*
 * Builds a catalog section model from a server CatalogSlot: header texts, an optional background
 * color, a side image with left or right alignment, and a list of product tiles. toCatalogSlot is
 * the only public entry point. It hands texts to TextMapper, colors to SDUIColorMapper and prices
 * to the injected PricingMapper.
 */
package app.priratro.mapper

import app.product2.ImageData
import app.product2.ProductTileData
import catalog.CatalogData
import catalog.CatalogHeaderData
import com.evsazo.sdui.client.model.CatalogSlot
import com.evsazo.sdui.client.model.Product
import com.evsazo.sdui.client.model.WishListAction

class CatalogSlotMapper (private val pricingMapper: PricingMapper) {

    /**
     * Only DEFAULT aligns the image left, and every other variant maps to RIGHT; a null variant is
     * handled by the caller, which falls back to LEFT.
     */
    private fun CatalogSlot.Variant.toAlignment(): CatalogData.Image.Alignment {
        return when (this) {
            CatalogSlot.Variant.DEFAULT -> CatalogData.Image.Alignment.LEFT
            else -> CatalogData.Image.Alignment.RIGHT
        }
    }

    private fun mapProducts(products: List<Product>): List<ProductTileData> {
        return products.mapNotNull { component ->
            val wishListState = component.wishListState
            // Products without a wishListState are dropped, because the tile id comes from
            // wishListState.productId; three products with one lacking it yield two tiles.
            if (wishListState != null) {
                // Only the first WishListAction among the click actions supplies the hook id; null
                // actions, or none of that type, leave it null.
                val action = wishListState.onClick?.actions?.filterIsInstance<WishListAction>()?.firstOrNull()
                ProductTileData(
                    id = wishListState.productId,
                    title = TextMapper.toText(component.title),
                    imageLink = component.image?.let { ImageData(url = it.url) },
                    pricing = pricingMapper.mapPricing(component.pricing),
                    wishlistM2HookId = action?.m2HookId
                )
            } else {
                null
            }
        }
    }

    fun toCatalogSlot(slot: CatalogSlot): CatalogData = CatalogData(
        header = CatalogHeaderData(
            title = slot.title?.let { TextMapper.toText(it) },
            subtitle = slot.subtitle?.let { TextMapper.toText(it) },
            link = slot.moreButton?.text?.let { TextMapper.toText(it) }
        ),
        backgroundColor = slot.backgroundColor?.let { SDUIColorMapper.toColor(it) },
        image = CatalogData.Image(
            url = slot.image.url,
            aspectRatio = slot.image.ratio,
            contentDescription = slot.image.contentDescription,
            alignment = slot.variant?.toAlignment() ?: CatalogData.Image.Alignment.LEFT
        ),
        products = mapProducts(slot.products)
    )
}
