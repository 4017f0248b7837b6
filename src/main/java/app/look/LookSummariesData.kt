package app.look

/**
 * Look summaries together with a total count kept apart from items.
 */
data class LookSummariesData(val totalCount: Int, val items: List<LookSummaryData>)
