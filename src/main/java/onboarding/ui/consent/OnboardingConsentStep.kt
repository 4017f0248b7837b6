/*
 * Renders the consent onboarding step from a StateFlow of ConsentState. ShowConsent gives the
 * first screen with accept, adjust and deny. SetCustomPreferences gives the adjust page with
 * switches built from the consent's preference keys and the current choices. Any other state shows
 * a centred spinner. Both screens take their texts from the consent's dataUsage labels, so which
 * optional buttons and headings appear depends on what those labels hold.
 */
package onboarding.ui.consent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.consent.Consent
import app.consent.ConsentKey
import app.onboarding.onboardingStepPadding
import app.theme.AppTheme
import app.ui.components.AppTextButton
import app.ui.components.ButtonStyle2
import com.evsazo.shop.onboarding.ui.BasicFilter
import kotlinx.coroutines.flow.StateFlow
import privacy.consent2.ConsentState
import privacy.consent2.SetCustomPreferences
import privacy.consent2.ShowConsent

/**
 * The consent step: the backend's data-usage consent with accept all, adjust and deny all, and the
 * adjust page with one switch per kind of consent. Holds no state of its own; every tap goes to
 * onClick as a BasicFilter.ConsentEvent carrying the consent it was made on.
 */
@Composable
fun OnboardingConsentStep(
    state: StateFlow<ConsentState>,
    onClick: (BasicFilter.ConsentEvent) -> Unit,
) {
    val consentState by state.collectAsState()
    // Binding the state to current gives a local that can be smart-cast in the branches. The
    // delegated consentState cannot be smart-cast.
    when (val current = consentState) {
        is ShowConsent -> ConsentContent(current.consent, onClick)
        is SetCustomPreferences -> ConsentPreferences(current.consent, current.consentChoices, onClick)
        // Loading, and any state the step does not show.
        else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}

/**
 * The first screen: the title and description scroll in a weighted column, while the buttons stay
 * pinned below it.
 */
@Composable
private fun ConsentContent(
    consent: Consent,
    onClick: (BasicFilter.ConsentEvent) -> Unit,
) {
    val labels = consent.dataUsage.consentScreenLabels
    Column(modifier = Modifier.fillMaxSize().onboardingStepPadding()) {
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(text = labels.title, style = AppTheme.typography.displayLargeEmphasized)
            Text(text = labels.description, style = AppTheme.typography.bodySmall)
        }
        Spacer(Modifier.height(16.dp))
        // The accept-all event carries true here and false from the adjust page. That flag is the
        // only difference between the two events.
        AppTextButton(
            text = labels.acceptAllButtonLabel,
            onClick = { onClick(BasicFilter.ConsentEvent.AcceptAllConsent(consent, true)) },
            modifier = Modifier.testTag("onboarding:consent:accept_all").fillMaxWidth().padding(horizontal = 16.dp),
        )
        // The adjust button appears only when the labels give it a text. Without one, the user can
        // only accept all or deny all.
        labels.selectButtonLabel?.let { label ->
            Spacer(Modifier.height(8.dp))
            AppTextButton(
                text = label,
                onClick = { onClick(BasicFilter.ConsentEvent.OpenAdjustConsentPreferences(consent)) },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                style = ButtonStyle2.secondaryButton(),
            )
        }
        Spacer(Modifier.height(8.dp))
        AppTextButton(
            text = labels.rejectAllButtonLabel,
            onClick = { onClick(BasicFilter.ConsentEvent.DenyAllConsent(consent)) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            style = ButtonStyle2.secondaryButton(),
        )
    }
}

/**
 * The adjust page: one row per key in the consent's preferences, each switched according to the
 * choices map.
 */
@Composable
private fun ConsentPreferences(
    consent: Consent,
    choices: Map<ConsentKey, Boolean>,
    onClick: (BasicFilter.ConsentEvent) -> Unit,
) {
    // The settings labels may be null. Then the page has no heading, the rows show key names, and
    // the accept-all button is left out.
    val labels = consent.dataUsage.consentSettingsScreenLabels
    Column(modifier = Modifier.fillMaxSize().onboardingStepPadding()) {
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            labels?.let {
                Text(text = it.title, style = AppTheme.typography.displayLargeEmphasized)
                Text(text = it.subTitle, style = AppTheme.typography.bodySmall)
            }
            // One row per kind of consent the backend asks about, switched by the user's choice.
            for (key in consent.dataUsage.preferences.keys) {
                // A key missing from choices counts as not given, so its switch shows as off.
                val given = choices[key] == true
                // Tapping anywhere on the row asks for the opposite of the shown value, which is
                // the same event the switch would send.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clickable { onClick(BasicFilter.ConsentEvent.PreferenceChange(consent, key, !given)) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The label is looked up by key across every settings group. When there are no
                    // labels or no match, the text falls back to key.name.
                    val label = labels?.settings.orEmpty().flatMap { it.preferences }.firstOrNull { it.key == key }?.label
                    Text(text = label ?: key.name, modifier = Modifier.weight(1f), style = AppTheme.typography.bodySmall)
                    // checked only mirrors the choices map. The switch moves only once the handler
                    // updates the state and the flow emits a new map.
                    Switch(
                        checked = given,
                        onCheckedChange = { onClick(BasicFilter.ConsentEvent.PreferenceChange(consent, key, it)) },
                    )
                }
            }
        }
        Spacer(Modifier.height(16.dp))
        labels?.let {
            AppTextButton(
                text = it.acceptAllButtonLabel,
                onClick = { onClick(BasicFilter.ConsentEvent.AcceptAllConsent(consent, false)) },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            )
            Spacer(Modifier.height(8.dp))
        }
        // The save button is shown in every case. When the settings labels are null, it borrows
        // the accept-all text of the first screen.
        AppTextButton(
            text = labels?.acceptSelectedButtonLabel ?: consent.dataUsage.consentScreenLabels.acceptAllButtonLabel,
            onClick = { onClick(BasicFilter.ConsentEvent.SaveConsent(consent)) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            style = ButtonStyle2.secondaryButton(),
        )
    }
}
