/*
 * Describes one filter facet with optional items; the numeric bound and value fields default to
 * 0.0 when absent.
 */
package com.evsazo.shop.productlist.data.response

data class FilterResponse(
    val id: String,
    val name: String?,
    val type: String?,
    val status: String?,
    val multiSelect: Boolean,
    val searchable: Boolean?,
    val items: List<FilterItemResponse>?,
    val unit: String?,
    val lowerBound: Double = 0.0,
    val upperBound: Double = 0.0,
    val minValue: Double = 0.0,
    val maxValue: Double = 0.0
) {
    /**
     * Known strings for the type field, which is a plain nullable String, so other values can
     * still arrive.
     */
    companion object {
        const val FACET_TYPE_DELIVERY = "DELIVERY"
        const val FACET_TYPE_RANGE = "RANGE"
        const val FACET_TYPE_RATING = "RATING"
        const val FACET_TYPE_COLOR = "COLOR"
        const val FACET_TYPE_IDENTITY = "IDENTITY"
    }
}
