package app.search.correction

import app.search.BannerItem

/**
 * A list entry carrying the query the results were searched for instead of the typed one.
 */
data class CorrectedQuery(val query: String) : BannerItem
