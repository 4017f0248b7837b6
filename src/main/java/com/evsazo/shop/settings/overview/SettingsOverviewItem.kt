/*
 * Defines the closed set of rows that the settings overview screen can show, each optionally
 * carrying the identifiers used to report its click to analytics. Most rows are singletons with a
 * fixed Adobe page name, an Adobe click event and a Firebase event name. AppUpdate,
 * SelectHeaderItem and SelectHeaderTitleItem pass no data, so their analyticsData is null.
 * SettingsOverviewViewModel.onItemClicked matches these cases exhaustively, so adding a subtype
 * needs a new branch there.
 */
package com.evsazo.shop.settings.overview

import actions.AppAction
import analytics.events.EventName

/**
 * analyticsData defaults to null, so any reader of it must handle rows that have no tracking
 * identifiers.
 */
sealed class SettingsOverviewItem(val analyticsData: SettingsOverviewItem.AnalyticsData? = null) {

    /**
     * Groups the three identifiers reported for one row: an Adobe page name, an Adobe click event
     * in "account:<name>" form, and a Firebase event wrapped in EventName.AccountName.
     */
    data class AnalyticsData(
        val adobePageName: String,
        val adobeClickEvent: String,
        val firebaseEventName: EventName,
    )

    data object Account : SettingsOverviewItem(
        AnalyticsData(
            adobePageName = "account-settings",
            adobeClickEvent = "account:account-settings",
            firebaseEventName = EventName.AccountName("account_account_settings"),
        ),
    )

    /**
     * Carries no analytics data; clicking it starts the app update flow through the delegated
     * AppUpdateContract.
     */
    data object AppUpdate : SettingsOverviewItem()

    data object CustomerService : SettingsOverviewItem(
        AnalyticsData(
            adobePageName = "customer-service",
            adobeClickEvent = "account:customer-service",
            firebaseEventName = EventName.AccountName("account_customer_service"),
        ),
    )

    data object Feedback : SettingsOverviewItem(
        AnalyticsData(
            adobePageName = "feedback",
            adobeClickEvent = "account:feedback",
            firebaseEventName = EventName.AccountName("account_feedback"),
        ),
    )

    data object Invoices : SettingsOverviewItem(
        AnalyticsData(
            adobePageName = "invoices",
            adobeClickEvent = "account:invoices",
            firebaseEventName = EventName.AccountName("account_invoices"),
        ),
    )

    /**
     * Login reports the page name "Account", which differs from the "account-settings" page name
     * used by Account.
     */
    data object Login : SettingsOverviewItem(
        AnalyticsData(
            adobePageName = "Account",
            adobeClickEvent = "account:login",
            firebaseEventName = EventName.AccountName("account_login"),
        ),
    )

    data object Orders : SettingsOverviewItem(
        AnalyticsData(
            adobePageName = "orders",
            adobeClickEvent = "account:orders",
            firebaseEventName = EventName.AccountName("account_orders"),
        ),
    )

    data object ProductHistory : SettingsOverviewItem(
        AnalyticsData(
            adobePageName = "product-history",
            adobeClickEvent = "account:product-history",
            firebaseEventName = EventName.AccountName("account_product_history"),
        ),
    )

    data object Select : SettingsOverviewItem(
        AnalyticsData(
            adobePageName = "my-select",
            adobeClickEvent = "account:my-select",
            firebaseEventName = EventName.AccountName("account_my_select"),
        ),
    )

    /**
     * A data class rather than an object because each instance carries its own navigation action;
     * equality compares that action, and the view model matches it with `is`. Being internal, it
     * is visible only inside this module.
     */
    internal data class SelectHeaderItem(val action: AppAction.NavigationAction) : SettingsOverviewItem()

    /**
     * Has no analytics data, so a click on it reports only through the tracker's select-header and
     * generic calls.
     */
    data object SelectHeaderTitleItem : SettingsOverviewItem()

    data object Settings : SettingsOverviewItem(
        AnalyticsData(
            adobePageName = "app-settings",
            adobeClickEvent = "account:app-settings",
            firebaseEventName = EventName.AccountName("account_settings"),
        ),
    )

    data object TermsAndConditions : SettingsOverviewItem(
        AnalyticsData(
            adobePageName = "terms-and-conditions",
            adobeClickEvent = "account:terms-and-conditions",
            firebaseEventName = EventName.AccountName("account_terms_conditions"),
        ),
    )
}
