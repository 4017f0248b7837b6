/*
 * Pairs a total count with a looks list that may be null rather than empty.
 */
package com.evsazo.shop.shopdelook.summary.data.response

data class LookSummariesResponse(
    val totalCount: Int,
    val looks: List<LookSummaryResponse>?
)
