/*
 * Turns one remote label and key string into the app's SettingPreference.
 */
package com.evsazo.shop.privacy.data.remote

import app.consent.ConsentKey
import app.consent.SettingPreference

data class SettingPreferenceResponse(
    val label: String,
    val key: String
) {
    /**
     * The raw key string goes through ConsentKey.parse, which decides how unknown keys are
     * handled.
     */
    fun toSettingPreference() = SettingPreference(
        label = label,
        key = ConsentKey.parse(key)
    )
}
