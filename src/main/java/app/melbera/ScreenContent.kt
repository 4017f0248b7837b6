package app.melbera

/**
 * The e-book note of the buy block: the line shown under the button, and the title and text of
 * the popup it opens.
 */
internal data class ScreenContent(
    val title: String,
    val subtitle: String,
    val text: String,
)
