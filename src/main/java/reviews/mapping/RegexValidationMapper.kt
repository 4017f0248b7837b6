/*
 * Maps each response to a RegexValidation with its pattern and error message, in the same order;
 * an empty list gives an empty list.
 */
package reviews.mapping

import com.evsazo.shop.reviews.write.data.response.RegexValidationResponse
import form.validation.RegexValidation

fun List<RegexValidationResponse>.toRegexValidations(): List<RegexValidation> {
    return map { RegexValidation(it.regex, it.errorMessage) }
}
