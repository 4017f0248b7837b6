package com.evsazo.shop.productlist.data.request

/**
 * Model of an individual filter.
 * @param id of filter
 * @param from of filter
 * @param to of filter
 */
data class FilterRequest(
    val id: String,
    val from: Double?,
    val to: Double?
)
