/*
 * Pairs an advertiser's banner with its product tiles so they can be listed as a BannerItem.
 */
package advertising

import app.search.BannerItem
import product2.ProductTile

data class ConsiderationAd(
    val advertiserId: String,
    val provider: String,
    val banner: Banner,
    val products: List<ProductTile>,
) : BannerItem
