package app.settings3

import actions.AppAction
import androidx.fragment.app.Fragment

/**
 * Where the account tab's menu goes: its entries' screens and the Select header's actions.
 */
interface SettingsNavigation {
    fun openConditions()

    /** Opens the login. */
    fun dispatchMainEvent()

    /** Opens the app's help page (the FAQ). */
    fun openHelp()

    fun openAccountSettings()

    fun handleAction(fragment: Fragment, action: AppAction.NavigationAction)

    fun openOrders()

    fun openProductHistory()

    fun openInvoices()

    fun openSelectPage()

    fun openCustomerService()

    fun openSupportChat()

    fun openSettings()
}
