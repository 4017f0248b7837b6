/*
 * Holds one consent section's version, its per-key preferences and its screen labels. From those
 * preferences it derives an all-true map, an all-false map, or whether both behavioural keys are
 * accepted.
 */
package app.consent

data class ConsentDataInfo(
    val version: Int,
    val isConsentRequired: Boolean,
    val preferences: Map<ConsentKey, ConsentStatus>,
    val consentScreenLabels: ConsentScreenLabels,
    val consentSettingsScreenLabels: ConsentSettingsScreenLabels?,
    val showDataSharingMenuOption: Boolean?,
) {
    fun getAllAcceptedPreferences(): Map<ConsentKey, Boolean> {
        return preferences.mapValues { true }
    }

    fun getAllRejectedPreferences(): Map<ConsentKey, Boolean> {
        return preferences.mapValues { false }
    }

    fun isConsentGiven() = preferences.isBehaviourallyAccepted()
}
