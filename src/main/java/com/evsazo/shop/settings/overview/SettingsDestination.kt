package com.evsazo.shop.settings.overview

/**
 * Cui and Account may carry a null url, while Web always requires one.
 */
sealed class SettingsDestination {
    data object Service : SettingsDestination()
    data object OrderOverview : SettingsDestination()
    data class Cui(val url: String?) : SettingsDestination()
    data class Account(val browseUrl: String?) : SettingsDestination()
    data class Web(val url: String) : SettingsDestination()
    data object PushSettings : SettingsDestination()
    data object Returned : SettingsDestination()
    data object ReturnableOrders : SettingsDestination()
}
