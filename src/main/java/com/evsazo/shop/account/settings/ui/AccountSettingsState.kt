/*
 * States of the settings screen: anonymous, logging out or recognized, each fixing the isLoggedIn
 * and isTransitioning flags. Only a recognized user carries whether the data sharing menu shows.
 */
package com.evsazo.shop.account.settings.ui

internal sealed class AccountSettingsState(
    val isLoggedIn: Boolean,
    val isTransitioning: Boolean,
) {
    data object Anonymous : AccountSettingsState(
        isLoggedIn = false,
        isTransitioning = false,
    )

    data object LoggingOut : AccountSettingsState(
        isLoggedIn = true,
        isTransitioning = true,
    )

    data class Recognized(
        val showDataSharingMenu: Boolean,
    ) : AccountSettingsState(
        isLoggedIn = true,
        isTransitioning = false,
    )
}
