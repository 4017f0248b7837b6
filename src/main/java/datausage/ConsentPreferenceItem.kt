/*
 * Renders one consent category as a header (a title plus a markdown description), followed by one
 * switch row per setting preference. Switch states are read from the consentChoices map passed in,
 * not held here. A toggle only reports the preference key and its new value through
 * onSwitchCheckedChange, so the caller must update the map to change what is shown. Link taps in
 * any markdown are forwarded to onLinkClick.
 */
package datausage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import toggles.AppSwitch as Switch
import app.markdown.Markdown
import app.consent.ConsentKey
import app.consent.SettingPreference
import app.theme.AppTheme

@Composable
fun ConsentPreferenceItem(
    title: String,
    markdownDescription: String,
    consentChoices: Map<ConsentKey, Boolean>,
    onSwitchCheckedChange: (ConsentKey, Boolean) -> Unit,
    onLinkClick: (String) -> Unit,
    preferences: List<SettingPreference>
) {
    Column(
        modifier = Modifier
    ) {
        PreferenceHeader(title, markdownDescription, onLinkClick)
        // Preferences render in list order; an empty list leaves only the header.
        preferences.forEach { preference ->
            val checked = consentChoices.getOrDefault(preference.key, false)
            PreferenceItem(
                preference,
                checked,
                onSwitchCheckedChange,
                onLinkClick
            )
        }
    }
}

@Composable
private fun PreferenceHeader(
    title: String,
    description: String,
    onLinkClick: (String) -> Unit
) {
    Column(
        modifier = Modifier
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(
                start = 24.dp,
                end = 12.dp,
                bottom = 8.dp
            ),
            style = AppTheme.typography.headline
        )
        Markdown(
            text = description,
            modifier = Modifier.padding(
                start = 24.dp,
                end = 18.dp,
                bottom = 8.dp
            ),
            onLinkClick = onLinkClick
        )
    }
}

@Composable
private fun PreferenceItem(
    preference: SettingPreference,
    checked: Boolean,
    onSwitchCheckedChange: (ConsentKey, Boolean) -> Unit,
    onLinkClick: (String) -> Unit
) {
    Row(
        modifier = Modifier
    ) {
        // The lambda binds this row's key, so the shared callback can tell the rows apart.
        Switch(
            checked = checked,
            onCheckedChange = { value ->
                onSwitchCheckedChange(
                    preference.key,
                    value
                )
            },
            modifier = Modifier.padding(
                start = 18.dp,
                end = 12.dp
            )
        )
        // The label is markdown too, so links inside it go to the same onLinkClick as the header's
        // links.
        Markdown(
            text = preference.label,
            modifier = Modifier.padding(
                end = 18.dp,
                bottom = 8.dp
            ),
            onLinkClick = onLinkClick
        )
    }
}
