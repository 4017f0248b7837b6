/*
 * Bulk purchase block with a label, a price and quantity options.
 */
package com.evsazo.shop.product.detail.data.melbera

data class BulkBlock(
    val label: String?,
    val price: String?,
    val quantityLabel: String?,
    val options: List<BulkOption>?
)
