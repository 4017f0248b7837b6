package app.reviews.title

import androidx.compose.ui.text.input.TextFieldValue

/**
 * What the title step reads and writes: the entered title and its validation error.
 */
interface TitleContract {
    var title: TextFieldValue
    val error: String?
}
