/*
 * Enumerates where the settings screen can navigate: object cases carry no data, while class cases
 * carry a URL.
 */
package com.evsazo.shop.settings.overview

sealed class SettingsDestination {
    data object ServiceDestination : SettingsDestination()
    data object OrderOverviewDestination : SettingsDestination()
    data class CuiDestination(val url: String?) : SettingsDestination()
    data class AccountDestination(val browseUrl: String?) : SettingsDestination()
    /**
     * Web is the only case whose URL must be non-null.
     */
    data class WebDestination(val url: String) : SettingsDestination()
    data object PushSettingsDestination : SettingsDestination()
    data object ReturnedDestination : SettingsDestination()
    data object ReturnableOrdersDestination : SettingsDestination()
}
