/*
 * Models one titled page of products, plus the paging metadata for it: limit, offset and total
 * element count.
 */
package com.evsazo.shop.valdenor.data.response

data class ValdeNorResponse(
    val title: String,
    val products: List<ValdeNorProductResponse>,
    val pageMetaData: PageMetaData
) {

    data class PageMetaData(
        val limit: Int,
        val offset: Int,
        val totalElements: Int
    )
}
