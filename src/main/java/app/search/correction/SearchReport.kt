package app.search.correction

import app.search.BannerItem

/**
 * The search service's report on how the query was matched.
 */
data class SearchReport(val matchText: String?) : BannerItem
