/*
 * Builds the account tab's menu in Compose. showScreen collects the view model's StateFlows and
 * passes them to renderContentFor, together with its LiveData and its click handler.
 * renderContentFor takes plain values and streams, so it can be driven without the view model.
 * Every row reports a SettingsOverviewItem to the one onClick, and the caller does all navigation.
 * The private Row helper covers plain rows; rows with a loader or a badge call the imported row
 * directly.
 */
package overviewscreen

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LiveData
import app.session.Login
import app.settings.compose.SelectMultipleItemHeader
import app.settings.compose.SettingsOverviewItem as SettingsOverviewRow
import appupdate3.AppUpdateState
import com.evsazo.shop.settings.overview.SettingsOverviewItem
import com.evsazo.shop.settings.overview.SettingsOverviewViewModel
import dashboard.selectoverview.SelectOverviewUI
import resources.IconResources
import resources.StringRes
import topbar.TopBarLayout

/** The account tab's menu from its view model's session, Select, chat and app-update state. */
@Composable
fun showScreen(viewModel: SettingsOverviewViewModel) {
    val loading by viewModel.loading.collectAsState()
    val selectOverview by viewModel.uiState.collectAsState()
    // viewModel::onItemClicked is the single handler for every row and for the Select header.
    renderContentFor(viewModel.sessionState, loading, selectOverview, viewModel.updateState, viewModel::onItemClicked)
}

/**
 * The menu: the Select header when there is one, login or account, the account's pages, My Select
 * when offered, settings, terms, customer service (with a loader while a chat action is pending),
 * feedback and, while there is one, the app update (badged when it can be acted on).
 */
@Composable
fun renderContentFor(
    sessionState: LiveData<Login?>,
    loading: Boolean,
    selectOverview: SelectOverviewUI,
    updateState: LiveData<AppUpdateState>,
    onClick: (SettingsOverviewItem) -> Unit,
) {
    // observeAsState starts from each LiveData's current value. A null login shows the Login row,
    // and a null update hides the update row.
    val login by sessionState.observeAsState()
    val update by updateState.observeAsState()
    Scaffold {
        TopBarLayout(title = stringResource(StringRes.settingsOverviewTitle)) {
            // The header gets the same onClick, so its taps reach the view model like those of any
            // row.
            selectOverview.selectHeader?.let { SelectMultipleItemHeader(it, onClick) }
            if (login != null) {
                Row(IconResources.accountIcon, StringRes.settingsOverviewAccount, SettingsOverviewItem.Account, onClick)
            } else {
                Row(IconResources.accountIcon, StringRes.settingsOverviewLogin, SettingsOverviewItem.Login, onClick)
            }
            // Orders and Invoices share the order icon.
            Row(IconResources.orderIcon, StringRes.settingsOverviewOrders, SettingsOverviewItem.Orders, onClick)
            Row(IconResources.orderIcon, StringRes.settingsOverviewInvoices, SettingsOverviewItem.Invoices, onClick)
            Row(IconResources.historyIcon, StringRes.settingsOverviewProductHistory, SettingsOverviewItem.ProductHistory, onClick)
            if (selectOverview.isMySelectAvailable) {
                Row(IconResources.selectDealsBoxIcon, StringRes.settingsOverviewSelect, SettingsOverviewItem.Select, onClick)
            }
            Row(IconResources.openSettingsIcon, StringRes.settingsOverviewSettings, SettingsOverviewItem.Settings, onClick)
            Row(IconResources.termsIcon, StringRes.settingsOverviewTerms, SettingsOverviewItem.TermsAndConditions, onClick)
            // Customer service calls the row directly, not Row, because it needs showLoader tied
            // to the loading flow.
            SettingsOverviewRow(
                icon = IconResources.chatIcon,
                title = stringResource(StringRes.customerServiceTitle),
                onClick = { onClick(SettingsOverviewItem.CustomerService) },
                showLoader = loading,
            )
            // Feedback reuses the chat icon of customer service.
            Row(IconResources.chatIcon, StringRes.settingsOverviewFeedback, SettingsOverviewItem.Feedback, onClick)
            // update is read through a nullable delegate and cannot be smart-cast. So isActionable
            // and isInProgress are compared with true, which treats a missing update as false.
            update?.labelRes?.let { label ->
                SettingsOverviewRow(
                    icon = IconResources.updateIcon,
                    title = stringResource(label),
                    onClick = { onClick(SettingsOverviewItem.AppUpdate) },
                    showBadge = update?.isActionable == true,
                    showLoader = update?.isInProgress == true,
                )
            }
        }
    }
}

@Composable
private fun Row(icon: Int, title: Int, item: SettingsOverviewItem, onClick: (SettingsOverviewItem) -> Unit) {
    // Resolves the title resource during composition and binds the fixed item into the click
    // lambda.
    SettingsOverviewRow(icon = icon, title = stringResource(title), onClick = { onClick(item) })
}
