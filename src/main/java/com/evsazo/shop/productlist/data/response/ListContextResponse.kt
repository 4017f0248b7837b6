/*
 * Holds optional identifiers and a title describing a listing's context.
 */
package com.evsazo.shop.productlist.data.response

data class ListContextResponse(
    val retailActionId: String?,
    val flexListId: String?,
    val partyId: String?,
    val seriesId: String?,
    val title: String?
)
