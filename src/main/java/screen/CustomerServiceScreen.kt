/*
 * Collects the view model's state and chooses between three layouts. Error replaces the whole
 * page, including the top bar. Content lists the rows. Any other state keeps the top bar and shows
 * a centred spinner. Each row hands its tap straight to a view model method or to the screen's
 * callback.
 */
package screen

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
import app.feed.ErrorPage
import app.feed.LoadingIndicator
import com.evsazo.shop.customerservice.ui.CustomerServiceViewModel
import com.evsazo.shop.customerservice.ui.CustomerServiceViewState
import resources.StringRes
import settings.SettingsItem
import settings.SettingsItemDivider
import topbar.TopBarLayout

/**
 * The customer-service page: the FAQ (a tap opens its contact sheet), the chat and, with chat
 * history on, the past chats; a failed load shows the error page with retry, its close goes back.
 */
@Composable
fun CustomerServiceScreen(
    viewModel: CustomerServiceViewModel,
    isChatHistoryEnabled: Boolean,
    onBackClick: () -> Unit,
) {
    // Each new state from the view model recomposes the screen.
    val state by viewModel.state.collectAsState()
    // Binding the delegated state to a local lets the branches below smart-cast it to Content.
    when (val current = state) {
        // The error page has no top bar of its own, so its close calls the same onBackClick as the
        // back button.
        CustomerServiceViewState.Error -> ErrorPage(onClose = onBackClick, onRetry = viewModel::onRetry)
        else -> Scaffold {
            TopBarLayout(
                title = stringResource(StringRes.customerServiceTitle),
                navigationIcon = { BackButton(onClick = onBackClick) },
            ) {
                // Only Content has rows; every other non-error state falls through to the spinner.
                if (current is CustomerServiceViewState.Content) {
                    // The FAQ row passes the whole view data to the view model, not just its
                    // title.
                    SettingsItem(
                        title = current.viewData.title,
                        onClick = { viewModel.onFaqItemClicked(current.viewData) },
                    )
                    SettingsItemDivider()
                    SettingsItem(
                        title = stringResource(StringRes.customerServiceStartChat),
                        onClick = viewModel::onChatClicked,
                    )
                    // The router's close opens the chat history page.
                    if (isChatHistoryEnabled) {
                        // The divider sits inside the flag check, so with chat history off the
                        // list ends on the chat row with no trailing divider.
                        SettingsItemDivider()
                        SettingsItem(
                            title = stringResource(StringRes.customerServiceChat),
                            onClick = viewModel::onCloseClicked,
                        )
                    }
                } else {
                    // The spinner fills the width and is padded 32dp, so it sits centred just
                    // below the top bar, not in the middle of the screen.
                    Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                        LoadingIndicator()
                    }
                }
            }
        }
    }
}
