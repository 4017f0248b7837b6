/*
 * Holds one immutable snapshot of a personal details form, pairing age, city and nickname each
 * with its value, optional error text and validator, plus the focused field.
 */
package app.profile

import form.validation.InputValidator
import androidx.compose.ui.text.input.TextFieldValue

/**
 * City and nickname are TextFieldValue, so they keep cursor and selection too, while age keeps
 * only its text.
 */
data class PersonalDetailsState(
    val authorId: String,
    val age: String,
    val ageError: String? = null,
    val ageValidator: InputValidator,
    val city: TextFieldValue,
    val cityError: String? = null,
    val cityValidator: InputValidator,
    val nickName: TextFieldValue,
    val nickNameEditable: Boolean,
    val nickNameError: String? = null,
    val nickNameValidator: InputValidator,
    val focus: FocusField,
    val shouldMoveFocusDown: Boolean = false
) {
    /**
     * NONE lets the state name no focused field.
     */
    enum class FocusField {
        AGE, CITY, NICKNAME, NONE
    }
}
