package app.mediacomponent

/**
 * The [BookPreviewClickAction] class represents an action to be triggered when a book preview is
 * clicked.
 * @property bookPreviewUrl The URL of the book preview.
 * @property onClick The callback function to be invoked when the book preview is clicked.
 */
data class BookPreviewClickAction(
    private val bookPreviewUrl: String,
    private val onClick: (String) -> Unit
) : () -> Unit {
    /**
     * Binds the URL when the action is created, so the callback needs no argument at invoke time.
     */
    fun click() = onClick(bookPreviewUrl)
    override fun invoke() = click()
}
