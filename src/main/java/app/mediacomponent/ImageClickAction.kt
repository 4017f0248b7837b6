package app.mediacomponent

import app.product.media.MediaItem

/**
 * Passes the list of previews, together with the index
 * of the clicked image, on to [onClick].
 */
data class ImageClickAction(
    private val index: Int,
    private val onClick: (Int, List<MediaItem>) -> Unit,
    private val previews: List<MediaItem>
) : () -> Unit {

    override fun invoke() = click()

    /**
     * Hands over the full preview list along with the clicked position, not a single item.
     */
    fun click() = onClick(index, previews)

}
