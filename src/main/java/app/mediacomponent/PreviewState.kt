/*
 * Holds one media item to preview and its click callback.
 */
package app.mediacomponent

import app.product.media.MediaItem

data class PreviewState(
    val onClick: () -> Unit,
    val preview: MediaItem
)
