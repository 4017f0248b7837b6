/*
 * Immutable card data pairing a required video URL with optional display text; url and
 * videoSubtitle default to null.
 */
package app.video

data class VideoCardContent(
    val videoUrl: String,
    val thumbnailUrl: String?,
    val videoTitle: String?,
    val cardTitle: String?,
    val cardDescription: String?,
    val autoPlay: Boolean,
    val linkTitle: String?,
    val url: String? = null,
    val videoSubtitle: String? = null,
)
