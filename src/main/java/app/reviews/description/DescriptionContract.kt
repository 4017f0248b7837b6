package app.reviews.description

import androidx.compose.ui.text.input.TextFieldValue

/**
 * What the description step reads and writes: the entered text and its validation error.
 */
interface DescriptionContract {
    val description: TextFieldValue
    val validationError: String?
    fun setDescription(value: TextFieldValue)
}
