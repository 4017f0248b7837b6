/*
 * Wraps QualeZaData so it can be passed wherever AdBannerDisplayable items are expected.
 */
package app.qualeza

import app.product.list.AdBannerDisplayable

data class QualeZaItemModel(
    val qualeZaData: QualeZaData,
) : AdBannerDisplayable
