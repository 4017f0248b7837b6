/*
 * Carries the remote consent payload, in which the settings screen and the data-sharing menu flag
 * may be null.
 */
package com.evsazo.shop.privacy.data.remote

data class DataInfo(
    val version: Int,
    val preferences: List<ConsentPreferenceResponse>,
    val settingsScreen: SettingsScreenResponse?,
    val consentScreen: ConsentScreenResponse,
    val isConsentRequired: Boolean,
    val showDataSharingMenuOption: Boolean?
)
