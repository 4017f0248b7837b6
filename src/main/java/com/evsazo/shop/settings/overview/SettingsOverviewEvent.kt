/*
 * Defines every one-shot request the account overview screen can send to its host, and
 * SettingsOverviewMenuFragment handles each case in one when over this sealed type.
 */
package com.evsazo.shop.settings.overview

import actions.AppAction

sealed class SettingsOverviewEvent {
    data object OpenLogin : SettingsOverviewEvent()
    data object OpenAccount : SettingsOverviewEvent()
    data object OpenMySelect : SettingsOverviewEvent()
    data object OpenProductHistory : SettingsOverviewEvent()
    data object OpenSettings : SettingsOverviewEvent()
    data object OpenInvoices : SettingsOverviewEvent()
    data object OpenTermsAndConditions : SettingsOverviewEvent()
    data object OpenCustomerService : SettingsOverviewEvent()
    data object OpenOrders : SettingsOverviewEvent()
    data object OpenFeedbackFAQ : SettingsOverviewEvent()
    data object OpenFeedbackChat : SettingsOverviewEvent()
    data object ShowFeedbackDialog : SettingsOverviewEvent()
    /**
     * The only case that carries data: the fragment passes its navigation action unchanged to
     * router.handleAction.
     */
    data class OpenSelectHeaderAction(
        val action: AppAction.NavigationAction
    ) : SettingsOverviewEvent()

    /**
     * ShowUpdateDialog asks the user through a dialog first, while StartUpdate starts the update
     * flow directly.
     */
    data object ShowUpdateDialog : SettingsOverviewEvent()
    data object StartUpdate : SettingsOverviewEvent()
}
