/*
 * Turns a consideration advertisement response into the app's ad model: a banner with logo and
 * tracking beacons, plus product tiles whose prices come from the injected price mapper. A
 * response without advertisementConsideration yields null rather than an empty ad.
 */
package app.productlist

import advertising.Banner
import advertising.ConsiderationAd
import advertising.Logo
import ads.Tracking
import app.content.Image2
import app.pricing2.PriceInfoMapper
import com.evsazo.shop.productlist.data.response.ConsiderationAdResponse
import product2.ProductTile

class ConsiderationMapper(
    private val pricingMapper: PriceInfoMapper
) {

    fun map(response: ConsiderationAdResponse): ConsiderationAd? {
        // Only this field is null-checked, while banner, logo, tracking and product list are read
        // directly.
        val consideration = response.data.advertisementConsideration ?: return null

        return ConsiderationAd(
            advertiserId = consideration.advertiserId,
            provider = consideration.provider,
            banner = Banner(
                title = consideration.banner.title,
                subtitle = consideration.banner.subtitle,
                backgroundColor = consideration.banner.backgroundColor,
                logo = mapLogo(consideration.banner.logo),
                tracking = mapTracking(consideration.banner.tracking),
                m2Id = consideration.banner.m2?.id
            ),
            products = mapProducts(consideration.productList.products)
        )
    }

    private fun mapProducts(products: List<ConsiderationAdResponse.Product>): List<ProductTile> =
        products.map {
            ProductTile(
                id = it.id,
                title = it.title,
                imageLink = Image2(
                    url = it.imageUrl
                ),
                pricing = pricingMapper.buildPriceInfo(false, it.pricing, null, null, false),
                m2Id = it.m2?.id,
                m2ProductTileHookId = it.m2?.productTileHookId,
                m2AddToWishListHookId = it.m2?.addToWishlistHookId
            )
        }

    private fun mapLogo(logo: ConsiderationAdResponse.LogoResponse) =
        Logo(
            url = logo.url,
            contentDescription = logo.contentDescription,
            type = logo.type
        )

    private fun mapTracking(tracking: ConsiderationAdResponse.TrackingResponse) =
        Tracking(
            impressionBeaconUrl = tracking.impressionBeaconUrl,
            viewableImpressionBeaconUrl = tracking.viewableImpressionBeaconUrl,
            clickBeaconUrl = tracking.clickBeaconUrl
        )
}
