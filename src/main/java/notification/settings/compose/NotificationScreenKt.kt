/*
 * Renders a notification settings screen: a top bar with a back or close icon, then a body chosen
 * from the view model's push settings state, which is a loading indicator, an error view whose
 * retry refreshes the session, or the list of per-category opt-in rows. The list reads each inbox
 * category's status and falls back to UNAVAILABLE when a category is missing. It disables every
 * row while the user is anonymous or system settings must be changed first. Toggles and per-type
 * settings clicks go to the view model, while login and system-settings navigation go to callbacks
 * supplied by the caller.
 */
package notification.settings.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.inbox.InboxCategory
import app.notifications2.NotificationStatus
import app.notifications2.hasAnonymousUser
import app.notifications2.requiresSystemSettings
import app.infopanel.InfoPanel
import app.feed.ErrorView
import app.feed.LoadingIndicator
import app.push2.R
import app.common.R as CommonR
import app.theme.AppTheme
import app.ui.components.AppTextButton
import buttons.BackButton
import buttons.CloseButton
import topbar.TopBarLayout
import com.evsazo.shop.notification.settings.NotificationSettingsViewModel
import com.evsazo.shop.notification.settings.PushSettingsState
import androidx.compose.material.Divider as HorizontalDivider

@Composable
fun NotificationScreen(
    viewModel: NotificationSettingsViewModel,
    showBackButton: Boolean,
    onNotificationSettingsClicked: () -> Unit,
    onLoginClick: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // The Scaffold's inner padding is passed on to the top bar layout as its modifier.
    Scaffold { padding ->
        TopBarLayout(
            title = stringResource(R.string.notification_settings_title),
            modifier = Modifier.padding(padding),
            navigationIcon = {
                if (showBackButton) {
                    BackButton(onClick = onBackPressed)
                } else {
                    CloseButton(onClick = onBackPressed)
                }
            },
        ) {
            // collectAsState subscribes to uiState, so this block recomposes each time the view
            // model emits a new state.
            val state by viewModel.uiState.collectAsState()
            // Binding the value to settingsState lets the Ready branch smart-cast and read
            // notificationStatus, which the delegated state property cannot do.
            when (val settingsState = state) {
                PushSettingsState.Loading -> LoadingIndicator()
                is PushSettingsState.Ready -> {
                    NotificationScreenContent(
                        viewModel,
                        onNotificationSettingsClicked,
                        onLoginClick,
                        notificationSettings = settingsState.notificationStatus
                    )
                }

                PushSettingsState.Unavailable -> {

                    // weight comes from the receiver scope of the top bar's content lambda. Retry
                    // only asks the view model to refresh the session, and any new state reaches
                    // the screen through uiState.
                    ErrorView(
                        modifier = Modifier.weight(1f),
                        onRetry = {
                            viewModel.refreshSession()
                        }
                    )
                }
            }
        }
    }
}

@Composable
private fun LoginHeader(onLoginClick: () -> Unit) {
    // There is no top padding, so the login message sits directly under the top bar.
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 0.dp,
                bottom = 16.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.notification_settings_login_message),
            modifier = Modifier.padding(bottom = 12.dp),
            style = AppTheme.typography.title,
        )
        AppTextButton(
            text = stringResource(CommonR.string.login),
            onClick = onLoginClick
        )
    }
}

@Composable
fun NotificationScreenContent(
    viewModel: NotificationSettingsViewModel,
    onNotificationSettingsClicked: () -> Unit,
    onLoginClick: () -> Unit,
    notificationSettings: NotificationStatus,
) {


    // Anonymous users take priority over the system-settings check. For example, with an anonymous
    // user and requiresSystemSettings true, only the login header is shown and no info panel
    // appears.
    val anonymousUser = notificationSettings.hasAnonymousUser()
    val showInfoPanel = notificationSettings.requiresSystemSettings() && !anonymousUser
    if (anonymousUser) {
        LoginHeader(onLoginClick)
    } else if (showInfoPanel) {
        InfoPanel(
            body = stringResource(R.string.notification_settings_permission_message),
            title = stringResource(R.string.notification_settings_permission_title),
            buttonText = stringResource(R.string.notification_settings_permission_button),
            onClick = {
                onNotificationSettingsClicked()
            },
        )
    }

    // Each lookup defaults to UNAVAILABLE, so a category absent from the status still gets a row.
    val liveChat =
        notificationSettings.status.getOrDefault(
            InboxCategory.LIVE_CHAT,
            NotificationStatus.NotificationStatusValue.UNAVAILABLE
        )

    // evleRix holds the DAY_DEAL status.
    val evleRix =
        notificationSettings.status.getOrDefault(
            InboxCategory.DAY_DEAL,
            NotificationStatus.NotificationStatusValue.UNAVAILABLE
        )

    val lists =
        notificationSettings.status.getOrDefault(
            InboxCategory.LISTS,
            NotificationStatus.NotificationStatusValue.UNAVAILABLE
        )

    val promotions =
        notificationSettings.status.getOrDefault(
            InboxCategory.PROMOTIONS,
            NotificationStatus.NotificationStatusValue.UNAVAILABLE
        )

    val serviceMessages =
        notificationSettings.status.getOrDefault(
            InboxCategory.SERVICE_MESSAGES,
            NotificationStatus.NotificationStatusValue.UNAVAILABLE
        )

    // Rows are disabled whenever either header condition holds. A signed-in user who needs system
    // settings gets showInfoPanel true, so enabled is false.
    val enabled = !(showInfoPanel || anonymousUser)
    // The display order (service messages, live chat, promotions, lists, day deal) differs from
    // the lookup order above.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // onClicked forwards whatever category the row reports, while onOpenSettingsClicked
        // hard-codes this row's category.
        NotificationItem(
            optIn = InboxCategory.SERVICE_MESSAGES,
            optInState = serviceMessages,
            onClicked = { category: InboxCategory ->
                viewModel.onOptInToggled(category)
            },
            onOpenSettingsClicked = {
                viewModel.onOpenTypeSettingClicked(InboxCategory.SERVICE_MESSAGES)
            },
            enabled = enabled,
        )
        // A divider indented by 24dp separates consecutive rows. The list has no divider before
        // the first row or after the last.
        HorizontalDivider(startIndent = 24.dp)
        NotificationItem(
            optIn = InboxCategory.LIVE_CHAT,
            optInState = liveChat,
            onClicked = { category: InboxCategory ->
                viewModel.onOptInToggled(category)
            },
            onOpenSettingsClicked = {
                viewModel.onOpenTypeSettingClicked(InboxCategory.LIVE_CHAT)
            },
            enabled = enabled,
        )
        HorizontalDivider(startIndent = 24.dp)
        NotificationItem(
            optIn = InboxCategory.PROMOTIONS,
            optInState = promotions,
            onClicked = { category: InboxCategory ->
                viewModel.onOptInToggled(category)
            },
            onOpenSettingsClicked = {
                viewModel.onOpenTypeSettingClicked(InboxCategory.PROMOTIONS)
            },
            enabled = enabled,
        )
        HorizontalDivider(startIndent = 24.dp)
        NotificationItem(
            optIn = InboxCategory.LISTS,
            optInState = lists,
            onClicked = { category: InboxCategory ->
                viewModel.onOptInToggled(category)
            },
            onOpenSettingsClicked = {
                viewModel.onOpenTypeSettingClicked(InboxCategory.LISTS)
            },
            enabled = enabled,
        )
        HorizontalDivider(startIndent = 24.dp)
        // This is the last row, so no divider follows it.
        NotificationItem(
            optIn = InboxCategory.DAY_DEAL,
            optInState = evleRix,
            onClicked = { category: InboxCategory ->
                viewModel.onOptInToggled(category)
            },
            onOpenSettingsClicked = {
                viewModel.onOpenTypeSettingClicked(InboxCategory.DAY_DEAL)
            },
            enabled = enabled,
        )
    }
}
