/*
 * Holds one consent setting group as received remotely and converts it to the app's
 * ConsentSetting.
 */
package com.evsazo.shop.privacy.data.remote

import app.consent.ConsentSetting

data class ConsentSettingResponse(
    val title: String,
    val description: String,
    val preferences: List<SettingPreferenceResponse>
) {
    /**
     * Each preference is mapped in list order, so an empty list gives a setting with no
     * preferences.
     */
    fun toConsentSettings() = ConsentSetting(
        title = title,
        description = description,
        preferences = preferences.map { it.toSettingPreference() }
    )
}
