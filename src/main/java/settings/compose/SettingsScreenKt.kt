/*
 * Shows the settings list for one state snapshot and sends each user choice to the caller as a
 * SettingsAction. SettingsScreen takes the view model's uiState and passes it, with the callback
 * and back-button flag, to SettingsContent. SettingsContent draws a Scaffold with a titled top bar
 * and a column of rows split by dividers. The screen keeps no state of its own, so every click,
 * toggle and navigation request goes out through onItemClick, and the shown values change only
 * when a new state arrives.
 */
package settings.compose

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.settings6.SettingsState
import resources.StringRes as SettingsStringResources
import app.detail.compose.BackButton
import com.evsazo.shop.settings.ui.SettingsAction
import com.evsazo.shop.settings.ui.SettingsViewModel
import resources.StringRes
import settings.SettingsDestructiveItem
import settings.SettingsItem
import settings.SettingsItemDivider
import settings.SettingsToggleItem
import topbar.TopBarLayout

@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel,
    onItemClick: (SettingsAction) -> Unit,
    showBackButton: Boolean
) {
    // Only uiState is passed on, so the content never touches the view model and depends only on
    // the state value and the callback.
    SettingsContent(viewModel.uiState, onItemClick, showBackButton)
}

@Composable
private fun SettingsContent(
    state: SettingsState,
    onItemClick: (SettingsAction) -> Unit,
    showBackButton: Boolean
) {
    Scaffold {
        TopBarLayout(
            title = stringResource(SettingsStringResources.settingsOverviewSettings),
            navigationIcon = {
                if (showBackButton) {
                    // The navigation slot is left empty when showBackButton is false, so the top
                    // bar then has no way to send NavigateUp.
                    BackButton(
                        onClick = { onItemClick(SettingsAction.PreferenceAction.NavigateUp) }
                    )
                }
            }
        ) {
            SettingsItem(
                title = stringResource(SettingsStringResources.notifications),
                onClick = { onItemClick(SettingsAction.PreferenceAction.Notifications) }
            )
            SettingsItemDivider()
            SettingsItem(
                title = stringResource(SettingsStringResources.accessibility),
                onClick = { onItemClick(SettingsAction.PreferenceAction.Accessibility) }
            )
            SettingsItemDivider()
            // The language value is shown as a plain string. Country, login method and theme below
            // are passed through stringResource, so those state fields hold resource ids, not
            // display text.
            SettingsItem(
                title = stringResource(SettingsStringResources.language),
                onClick = { onItemClick(SettingsAction.PreferenceAction.Language) },
                value = state.selectedLanguage
            )
            SettingsItemDivider()
            // StringRes and SettingsStringResources are both imports of resources.StringRes, so
            // both names refer to the same resources.
            SettingsItem(
                title = stringResource(StringRes.country),
                onClick = { onItemClick(SettingsAction.PreferenceAction.Country) },
                value = stringResource(state.selectedCountry)
            )
            SettingsItemDivider()
            // The row stays visible but is disabled when state.isLoginPreferenceEnabled is false.
            SettingsItem(
                title = stringResource(SettingsStringResources.loginPreference),
                onClick = { onItemClick(SettingsAction.PreferenceAction.LoginPreference) },
                value = stringResource(state.selectedAuthMethod),
                enabled = state.isLoginPreferenceEnabled
            )
            SettingsItemDivider()
            // The divider is inside the condition with its row, so hiding the PIN row never leaves
            // two dividers next to each other.
            if (state.isEditPinCodeShown) {
                SettingsItem(
                    title = stringResource(SettingsStringResources.editPinCode),
                    onClick = { onItemClick(SettingsAction.PreferenceAction.EditPinCode) }
                )
                SettingsItemDivider()
            }
            // The callback gets the new checked value inside ExplicitContent(it). The switch shows
            // state.isExplicitContentChecked, so it only flips once the updated state comes back.
            SettingsToggleItem(
                title = stringResource(SettingsStringResources.explicitContent),
                value = state.isExplicitContentChecked,
                onCheckedChange = { onItemClick(SettingsAction.PreferenceAction.ExplicitContent(it)) }
            )
            SettingsItemDivider()
            SettingsItem(
                title = stringResource(SettingsStringResources.theme),
                onClick = { onItemClick(SettingsAction.PreferenceAction.Theme) },
                value = stringResource(state.selectedTheme)
            )
            SettingsItemDivider()
            SettingsItem(
                title = stringResource(SettingsStringResources.cookiePolicy),
                onClick = { onItemClick(SettingsAction.PreferenceAction.CookiePolicy) }
            )
            SettingsItemDivider()
            SettingsItem(
                title = stringResource(SettingsStringResources.version),
                onClick = { onItemClick(SettingsAction.PreferenceAction.Version) },
                value = state.version
            )
            SettingsItemDivider()
            SettingsItem(
                title = stringResource(StringRes.licenses),
                onClick = { onItemClick(SettingsAction.PreferenceAction.Licenses) }
            )
            SettingsItemDivider()
            SettingsItem(
                title = stringResource(SettingsStringResources.legal),
                onClick = { onItemClick(SettingsAction.PreferenceAction.Legal) }
            )
            SettingsItemDivider()
            // The last three rows use the destructive item style, unlike the navigation rows above
            // them.
            SettingsDestructiveItem(
                title = stringResource(SettingsStringResources.clearHistory),
                onClick = { onItemClick(SettingsAction.PreferenceAction.ClearHistory) }
            )
            SettingsItemDivider()
            SettingsDestructiveItem(
                title = stringResource(SettingsStringResources.clearCache),
                onClick = { onItemClick(SettingsAction.PreferenceAction.ClearCache) }
            )
            SettingsItemDivider()
            // The row is disabled while state.isResetting is true, so ResetDefaults can't be sent
            // again until that flag clears.
            SettingsDestructiveItem(
                title = stringResource(SettingsStringResources.resetDefaults),
                onClick = { onItemClick(SettingsAction.PreferenceAction.ResetDefaults) },
                enabled = !state.isResetting
            )
        }
    }
}
