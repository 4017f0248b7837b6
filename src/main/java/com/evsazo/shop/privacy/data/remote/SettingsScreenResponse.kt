/*
 * Converts the remote settings-screen texts into ConsentSettingsScreenLabels. Each label string is
 * copied as is, and each nested group becomes a ConsentSetting through ConsentSettingResponse,
 * which maps its own preferences.
 */
package com.evsazo.shop.privacy.data.remote

import app.consent.ConsentSettingsScreenLabels

data class SettingsScreenResponse(
    val title: String,
    val subTitle: String,
    val extraInfo: String,
    val acceptAllButtonLabel: String,
    val acceptSelectedButtonLabel: String,
    val settings: List<ConsentSettingResponse>
) {
    /**
     * The settings keep the order they arrived in, and an empty list yields labels with no
     * settings.
     */
    fun toScreenLabels() = ConsentSettingsScreenLabels(
        title = title,
        subTitle = subTitle,
        extraInfo = extraInfo,
        acceptAllButtonLabel = acceptAllButtonLabel,
        acceptSelectedButtonLabel = acceptSelectedButtonLabel,
        settings = settings.map { it.toConsentSettings() }
    )
}
