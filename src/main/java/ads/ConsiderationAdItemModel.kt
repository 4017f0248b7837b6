package ads

import app.product.list.AdBannerDisplayable

/**
 * A consideration ad (an advertiser's banner with its products) as a product list row.
 */
data class ConsiderationAdItemModel(val data: ConsiderationAdData) : AdBannerDisplayable
