/*
 * A summary of a look with an optional image and an optional list of assets.
 */
package app.look

data class LookSummaryData(
    val id: String,
    val title: String,
    val image: LookSummaryImageData?,
    val assets: List<LookSummaryAssetData>?
)
