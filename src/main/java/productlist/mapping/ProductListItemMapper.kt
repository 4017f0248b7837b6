/*
 * Maps each item of a product list or search result to the model the list displays, choosing the
 * mapping by the item's runtime type. Products are wrapped in ProductItem after the product mapper
 * applies the selection state, the wish lists and the display flags. Recommendations, smart
 * filters, VelroVo and QualeZa items, consideration ads and advertisement banners each go to their
 * own injected mapper. Corrected queries, CyleLio items and LordeDor items are built inline.
 */
package productlist.mapping

import advertisement3.AdBannerStateFactory
import app.qualeza.QualeZaMapper
import app.brand.banner.QualeZa
import app.exit.LordeDor
import lordedor.LordeDorItemModel
import app.lordedor.LordeDorState
import app.velrovo.VelroVo
import app.product.list.AdBannerDisplayable
import app.product.list.UnknownItem
import app.product.model.Product
import app.productlist.query.QueryItem
import app.productui.ProductItem
import app.productui.ProductMapper
import app.recommendation.analytics.RecommendationMapper
import app.search.BannerItem
import app.search.correction.CorrectedQuery
import app.search.correction.CyleLio
import app.telderen.TeldeRen
import wishlist.WishList
import advertisement.Advertisement
import advertising.ConsiderationAd
import app.advertisement.AdvertisementBanner
import advertisement.AdvertisementRequest
import ads.ConsiderationAdMapper
import velrovo.item.VelroVoItemMapper
import recommendation.model.Recommendations
import select.SelectState
import telderen.SmartFilterMapper
import cylelio.CyleLioItem

/**
 * Keeps no state besides the injected mappers, so callers must pass the wish lists, the loaded
 * ads, the selection state and the three display flags on every call. The LordeDor branch copies
 * six fields one-to-one into LordeDorState, including both m2 ids. A corrected query keeps only
 * its query text in QueryItem.
 */
class ProductListItemMapper(
    private val productListTileMapper: ProductMapper,
    private val recommendationsMapper: RecommendationMapper,
    private val smartFilterMapper: SmartFilterMapper,
    private val velroVoMapper: VelroVoItemMapper,
    private val advertisementBannerMapper: AdBannerStateFactory,
    private val qualeZaMapper: QualeZaMapper,
    private val considerationAdMapper: ConsiderationAdMapper,
) {

    /**
     * The first matching branch wins, so order matters for any item matching more than one type.
     * showPricing (the search's explicit-content setting) also hides adult products' images; the badge and delivery flags reach only
     * products. A smart filter the mapper maps to null falls back to UnknownItem, like any
     * unlisted type. Advertisement banners get the ads map and onLoadAdvertisement to call with
     * the banner.
     */
    fun toViewItem(
        item: BannerItem,
        wishLists: List<WishList>,
        advertisements: Map<String, Advertisement?>,
        selectState: SelectState,
        showPricing: Boolean,
        showProductBadges: Boolean,
        showDeliveryInfo: Boolean,
        onLoadAdvertisement: (AdvertisementRequest) -> Unit,
    ): AdBannerDisplayable = when (item) {
        is Product -> ProductItem(
            product = productListTileMapper.toProductItem(
                product = item,
                selectState = selectState,
                wishLists = wishLists,
                hideExplicitContent = !showPricing,
                showPosition = showProductBadges,
                showSustainability = showDeliveryInfo
            )
        )

        is Recommendations ->
            recommendationsMapper.mapRecommendations(item.recommendations, showPricing)

        is TeldeRen ->
            smartFilterMapper.toSmartFilterItem(item) ?: UnknownItem()

        is VelroVo -> velroVoMapper.toVelroVoItemModel(item)
        is CyleLio -> CyleLioItem(item)
        is CorrectedQuery -> QueryItem(item.query)

        is AdvertisementBanner -> advertisementBannerMapper.resolveState(
            advertisementBanner = item,
            loadedAdvertisements = advertisements,
            onLoadAdvertisement = onLoadAdvertisement
        )

        is LordeDor -> LordeDorItemModel(
            LordeDorState(
                title = item.title,
                subtitle = item.subtitle,
                url = item.url,
                label = item.label,
                m2Id = item.m2Id,
                m2HookId = item.m2HookId
            )
        )

        is QualeZa -> qualeZaMapper.toQualeZa(item)
        is ConsiderationAd -> considerationAdMapper.toUiModel(item)
        else -> UnknownItem()
    }
}
