package form.validation

/**
 * Applies the rules in order and gives the error of the first one the text does not match.
 */
class RegexValidator(
    private val validations: List<RegexValidation>,
) : InputValidator {
    override fun validate(value: String): String? =
        validations.firstOrNull { !Regex(it.regex).matches(value) }?.errorMessage
}
