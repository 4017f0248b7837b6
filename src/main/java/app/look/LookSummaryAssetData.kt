/*
 * A single media asset of a look, either an image or a video.
 */
package app.look

data class LookSummaryAssetData(
    val id: String,
    val url: String,
    val type: AssetType,
) {

    enum class AssetType {
        IMAGE, VIDEO;
    }
}
