package com.evsazo.shop.productlist.data.response

/**
 * Represents the server response containing the "single unit" price
 * and the discount label shown when buying a bulk package.
 */
data class BulkPriceResponse(
    val singleUnitPrice: String? = null,
    val bulkDiscountLabel: String? = null
)
