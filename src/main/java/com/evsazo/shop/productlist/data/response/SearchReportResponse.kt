/*
 * Holds one matched text string returned as a search report.
 */
package com.evsazo.shop.productlist.data.response

data class SearchReportResponse(
    val matchText: String
)
