package app.productlist.query

import app.product.list.AdBannerDisplayable

/**
 * The list row telling which query the results are for, after the search corrected it.
 */
data class QueryItem(val query: String) : AdBannerDisplayable
