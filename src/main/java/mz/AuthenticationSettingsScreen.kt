/*
 * Shows the authentication-method settings. The screen collects the view model's availableMethods
 * as state, starting from an empty list, and passes the states to the content. The content draws
 * an info panel, then one checkable row per method. A tap on a row goes back through
 * onMethodSelected to viewModel.selectMethod, so which row looks selected depends only on what the
 * flow emits next.
 */
package mz

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.auth.state.AuthenticationMethodState
import app.auth2.AuthenticationMethod
import app.auth2.mapping.AuthenticationMethodMapping
import app.infopanel.InfoPanel
import resources.StringRes
import settings.SettingsCheckableItem
import app.ui.components.PainterIcon2
import buttons.BackButton
import com.evsazo.shop.settings.authentication.ui.AuthenticationMethodViewModel
import shop.compose.material.ShopScaffold as AppScaffold
import components.ListDivider
import topbar.TopBarLayout

/**
 * Holds no state of its own. It renders exactly the list it is given and reports taps through the
 * callback, so the caller decides what a selection does.
 */
@Composable
private fun AuthenticationSettingsContent(
    methods: List<AuthenticationMethodState>,
    onMethodSelected: (AuthenticationMethod) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val title = stringResource(StringRes.authenticationInfoTitle)
        InfoPanel(
            body = stringResource(StringRes.authenticationInfoText),
            title = title
        )
        // A divider goes only before rows after the first. Three methods give two dividers, and an
        // empty list shows just the info panel.
        methods.forEachIndexed { index, state ->
            // Separator between consecutive methods
            if (index > 0) {
                ListDivider(Modifier.padding(start = 24.dp))
            }
            // The check mark follows state.isSelected from the collected list, not the tap itself.
            // Tapping only reports the method to the caller.
            SettingsCheckableItem(
                text = stringResource(AuthenticationMethodMapping.labelOf(state.method)),
                isChecked = state.isSelected,
                onClick = { onMethodSelected(state.method) },
                icon = PainterIcon2(painterResource(AuthenticationMethodMapping.iconOf(state.method))),
            )
        }
    }
}

/**
 * Until availableMethods emits, the list is empty and only the info panel and top bar appear. The
 * back button forwards to onBackPressed.
 */
@Composable
fun AuthenticationSettingsScreen(
    viewModel: AuthenticationMethodViewModel,
    onBackPressed: () -> Unit,
) {
    AppScaffold {
        TopBarLayout(
            title = stringResource(StringRes.authenticationSettingsTitle),
            modifier = Modifier.padding(bottom = 16.dp),
            navigationIcon = { BackButton(onBackPressed) },
            content = {
                val methods by viewModel.availableMethods.collectAsState(initial = emptyList())
                AuthenticationSettingsContent(methods, onMethodSelected = {
                    viewModel.selectMethod(it)
                })
            }
        )
    }
}
