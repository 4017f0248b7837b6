/*
 * Texts for the consent settings screen, including every settings group it lists.
 */
package app.consent

data class ConsentSettingsScreenLabels(
    val title: String,
    val subTitle: String,
    val extraInfo: String,
    val acceptAllButtonLabel: String,
    val acceptSelectedButtonLabel: String,
    val settings: List<ConsentSetting>,
)
