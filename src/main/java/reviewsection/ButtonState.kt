/*
 * Holds a button's label and the action run when it is clicked.
 */
package reviewsection

data class ButtonState(
    val onClick: () -> Unit,
    val text: String,
)
