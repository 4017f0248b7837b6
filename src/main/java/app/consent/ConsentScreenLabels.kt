/*
 * Texts for the consent screen; the select button label may be absent.
 */
package app.consent

data class ConsentScreenLabels(
    val title: String,
    val description: String,
    val acceptAllButtonLabel: String,
    val selectButtonLabel: String?,
    val rejectAllButtonLabel: String,
)
