/*
 * Collects the view model's state and draws the account settings page inside a scaffold and top
 * bar. Each row sends a fixed AccountAction to the view model's onAction. Which rows show depends
 * on whether the user is logged in and on the state's data-sharing flag. While the state is
 * transitioning, a loading indicator replaces all rows.
 */
package content

import actions.AccountAction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.detail.compose.BackButton
import app.feed.LoadingIndicator
import com.evsazo.shop.account.settings.ui.AccountSettingsState
import com.evsazo.shop.account.settings.ui.AccountSettingsViewModel
import resources.StringRes
import settings.SettingsDestructiveItem
import settings.SettingsItem
import settings.SettingsItemDivider
import topbar.TopBarLayout

/**
 * The account settings page: a logged-in user's account pages, the privacy pages for everyone (data
 * sharing only when the consent offers it) and log out; while logging out only a loading indicator
 * shows.
 */
@Composable
internal fun AccountSettingsContent(
    viewModel: AccountSettingsViewModel,
    isCloseButtonVisible: Boolean,
    onClose: () -> Unit,
) {
    // Each new uiState value recomposes the page, so rows appear or vanish as login or transition
    // state changes.
    val state by viewModel.uiState.collectAsState()
    val onAction = viewModel::onAction
    Scaffold {
        TopBarLayout(
            title = stringResource(StringRes.accountSettingsTitle),
            navigationIcon = if (isCloseButtonVisible) ({ BackButton(onClick = onClose) }) else null,
        ) {
            // While transitioning, no rows are shown, so no action can be sent until the state
            // settles.
            if (state.isTransitioning) {
                Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                    LoadingIndicator()
                }
            } else {
                AccountRows(state, onAction)
            }
        }
    }
}

@Composable
private fun AccountRows(state: AccountSettingsState, onAction: (AccountAction) -> Unit) {
    // Logged out, only privacy settings, data usage and privacy rights show (three rows); logged
    // in, these five come first, then the privacy rows, then log out.
    if (state.isLoggedIn) {
        AccountRow(StringRes.accountPersonalDetails, AccountAction.PERSONAL_DETAILS_CLICKED, onAction)
        AccountRow(StringRes.accountAddressBook, AccountAction.ADDRESS_BOOK_CLICKED, onAction)
        AccountRow(StringRes.accountPaymentMethods, AccountAction.PAYMENT_METHODS_CLICKED, onAction)
        AccountRow(StringRes.accountChangePassword, AccountAction.CHANGE_PASSWORD_CLICKED, onAction)
        AccountRow(StringRes.accountNewsletters, AccountAction.NEWSLETTERS_CLICKED, onAction)
    }
    AccountRow(StringRes.accountPrivacySettings, AccountAction.PRIVACY_SETTINGS_CLICKED, onAction)
    AccountRow(StringRes.accountDataUsage, AccountAction.PRIVACY_DATA_USAGE_CHOOSE_SETTINGS_CLICKED, onAction)
    // The data-sharing row needs a Recognized state with the flag set; any other state gives null
    // from the safe cast, and null == true is false.
    if ((state as? AccountSettingsState.Recognized)?.showDataSharingMenu == true) {
        AccountRow(StringRes.accountDataSharing, AccountAction.PRIVACY_DATA_SHARING_CHOOSE_SETTINGS_CLICKED, onAction)
    }
    AccountRow(StringRes.accountPrivacyRights, AccountAction.PRIVACY_RIGHTS_CLICKED, onAction)
    if (state.isLoggedIn) {
        // Log out comes last and, unlike AccountRow, has no divider after it.
        SettingsDestructiveItem(
            title = stringResource(StringRes.logout),
            onClick = { onAction(AccountAction.LOG_OUT_CLICKED) },
        )
    }
}

@Composable
private fun AccountRow(title: Int, action: AccountAction, onAction: (AccountAction) -> Unit) {
    // title is a string resource id; every row is followed by a divider.
    SettingsItem(title = stringResource(title), onClick = { onAction(action) })
    SettingsItemDivider()
}
