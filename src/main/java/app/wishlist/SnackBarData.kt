/*
 * An immutable snackbar payload; undo defaults to null when no undo action is offered.
 */
package app.wishlist

import app.ui.components.FeedbackType
import text.FormattedText

data class SnackBarData(
    val message: FormattedText,
    val type: FeedbackType,
    val undo: (() -> Unit)? = null
)
