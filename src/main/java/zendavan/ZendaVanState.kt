/*
 * Per-video display state; index is the video's position in its list.
 */
package zendavan

data class ZendaVanState(
    val index: Int,
    val videoUrl: String,
    val thumbnailUrl: String?,
    val m2Id: String?,
    val onPlayClick: (() -> Unit)?,
    val onInView: (() -> Unit)?
)
