package app.consent

/**
 * One consent the user can switch on the consent settings screen, with its label.
 */
data class SettingPreference(
    val label: String,
    val key: ConsentKey,
)
