/*
 * Converts a response with language, country and two DataInfo sections into the domain Consent.
 * toConsentData builds one ConsentDataInfo per section, turning each preference list into a map
 * keyed by ConsentKey.create, with each option passed through toConsentChoice.
 */
package com.evsazo.shop.privacy.data.remote

import app.consent.Consent
import app.consent.ConsentDataInfo
import app.consent.ConsentKey

data class ConsentResponse(
    val language: String,
    val country: String,
    val dataUsage: DataInfo,
    val dataSharing: DataInfo
) {
    /**
     * The two sections differ: usage passes its optional settings-screen labels and a null menu
     * flag, while sharing passes its menu flag and null settings labels.
     */
    fun toConsentData() = Consent(
        language = language,
        country = country,
        dataUsage = ConsentDataInfo(
            version = dataUsage.version,
            isConsentRequired = dataUsage.isConsentRequired,
            preferences = dataUsage.preferences.associate {
                // If two preferences give equal keys, associate keeps the later one.
                ConsentKey.create(it.key) to it.option.toConsentChoice()
            },
            consentScreenLabels = dataUsage.consentScreen.toScreenLabels(),
            consentSettingsScreenLabels = dataUsage.settingsScreen?.toScreenLabels(),
            showDataSharingMenuOption = null
        ),
        dataSharing = ConsentDataInfo(
            version = dataSharing.version,
            isConsentRequired = dataSharing.isConsentRequired,
            preferences = dataSharing.preferences.associate {
                ConsentKey.create(it.key) to it.option.toConsentChoice()
            },
            consentScreenLabels = dataSharing.consentScreen.toScreenLabels(),
            consentSettingsScreenLabels = null,
            showDataSharingMenuOption = dataSharing.showDataSharingMenuOption
        )
    )
}
