package form.validation

/**
 * Checks a field's text; null when it passes, else the error text to show.
 */
interface InputValidator {
    fun validate(value: String): String?
}
