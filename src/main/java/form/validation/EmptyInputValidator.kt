package form.validation

/**
 * A mandatory field may not be left blank.
 */
class EmptyInputValidator(
    private val mandatory: Boolean,
    private val emptyError: String,
) : InputValidator {
    override fun validate(value: String): String? =
        if (mandatory && value.isBlank()) emptyError else null
}
