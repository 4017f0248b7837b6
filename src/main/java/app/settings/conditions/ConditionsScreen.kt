/*
 * Renders the conditions settings screen as a scaffold with a titled top bar over three settings
 * rows: terms and conditions, order safely, and privacy. Indented dividers separate the rows. Each
 * row reports its ConditionsItem through the one click callback. The back button appears only when
 * showBackButton is true.
 */
package app.settings.conditions

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.BackButton
import shop.compose.material.Divider
import resources.R
import settings.SettingsItem
import topbar.TopBarLayout

@Composable
fun ConditionsScreen(
    onSettingsItemClicked: (ConditionsItem) -> Unit,
    showBackButton: Boolean,
    onBackPressed: () -> Unit
) {
    Scaffold {
        TopBarLayout(
            title = stringResource(R.string.conditions_title),
            navigationIcon = {
                if (showBackButton) {
                    BackButton(onBackPressed)
                }
            }
        ) {
            SettingsItem(
                title = stringResource(R.string.conditions_item_terms_and_conditions),
                onClick = { onSettingsItemClicked(ConditionsItem.TERMS_AND_CONDITIONS) }
            )
            // Dividers start 24 dp in, so they do not span the full width.
            Divider(startIndent = 24.dp)
            SettingsItem(
                title = stringResource(R.string.conditions_item_order_safely),
                onClick = { onSettingsItemClicked(ConditionsItem.ORDER_SAFELY) }
            )
            Divider(startIndent = 24.dp)
            SettingsItem(
                title = stringResource(R.string.conditions_item_privacy),
                onClick = { onSettingsItemClicked(ConditionsItem.PRIVACY) }
            )
        }
    }
}
