/*
 * Summarizes one look: its title, an optional image, and assets that each carry a URL and a MIME
 * type.
 */
package com.evsazo.shop.shopdelook.summary.data.response

data class LookSummaryResponse(
    val id: String,
    val title: String,
    val image: Image?,
    val assets: List<Asset>
) {
    data class Image(val url: String?, val orientation: String?)
    /**
     * Width and height may be null, so callers must handle missing dimensions.
     */
    data class Asset(
        val id: String,
        val url: String,
        val mimeType: String,
        val width: Int?,
        val height: Int?
    )
}
