/*
 * Header content: a title and an optional call-to-action button, where null hides the button.
 */
package reviewsection

data class HeaderState(
    val callToAction: ButtonState?,
    val title: String
)
