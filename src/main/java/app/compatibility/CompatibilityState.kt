/*
 * Possible outcomes of a compatibility check. Compatible carries nothing, while each of the other
 * three carries title, description and action text for a prompt. Because the class is sealed, a
 * when over it can be exhaustive.
 */
package app.compatibility

import text.FormattedText

sealed class CompatibilityState {
    data object Compatible : CompatibilityState()

    data class UpdateRecommended(
        val title: FormattedText,
        val description: FormattedText,
        val action: FormattedText
    ) : CompatibilityState()

    data class UpdateRequired(
        val title: FormattedText,
        val description: FormattedText,
        val action: FormattedText
    ) : CompatibilityState()

    data class OsNotSupported(
        val title: FormattedText,
        val description: FormattedText,
        val action: FormattedText
    ) : CompatibilityState()
}
