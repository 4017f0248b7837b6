/*
 * Wraps a list of BrandResponse entries; the list itself is non-null.
 */
package com.evsazo.shop.brands.data.response

data class BrandsResponse(
    val brands: List<BrandResponse>
)
