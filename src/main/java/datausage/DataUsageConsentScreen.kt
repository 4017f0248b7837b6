/*
 * Renders the data-usage consent flow from a stream of consent states. Each state shows one of
 * three screens: the main consent screen, the custom preferences screen or a loading view. Every
 * user choice goes to the caller's handler as a PrivacyAction. The main screen stacks a header, a
 * scrollable text area and a button row. Markdown link taps and the accept, deny and adjust
 * buttons each send a distinct action carrying the current consent.
 */
package datausage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import app.consent.Consent
import app.consent.ConsentScreenLabels
import app.markdown.Markdown
import app.theme.AppTheme
import kotlinx.coroutines.flow.StateFlow
import logging.Logger
import privacy.consent2.ConsentState
import privacy.consent2.Loading
import privacy.consent2.PrivacyAction
import privacy.consent2.PrivacyButtons
import privacy.consent2.PrivacyHeader
import privacy.consent2.SectionHeader
import privacy.consent2.ShowConsent
import privacy.consent2.SetCustomPreferences

@Composable
fun  DataUsageConsentScreen(
    stateFlow: StateFlow<ConsentState>,
    onAction: (PrivacyAction) -> Unit,
) {
    // Collecting as state makes this composable recompose with the latest value each time the flow
    // emits.
    val state by stateFlow.collectAsState()

    // Binding the delegated state to a local val allows the smart casts below; a state matching no
    // branch renders nothing and only writes a debug log.
    when (val stateResolved = state) {
        is ShowConsent -> PrivacyConsentContent(
            consentData = stateResolved.consent,
            onAction = onAction
        )

        is SetCustomPreferences -> {
            val currentConsent = stateResolved.consent
            DataUsageCustomPreferencesScreen(
                consentData = currentConsent,
                consentChoices = stateResolved.consentChoices,
                onAction = onAction
            )
        }

        // Loading is matched by equality as a single object, not by a type check like the other
        // branches.
        ConsentState.Loading -> {
            Loading()
        }

        else -> Logger.d("Can't parse state: $stateResolved in DataUsageConsentScreen")
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PrivacyConsentContent(
    consentData: Consent,
    onAction: (PrivacyAction) -> Unit,
) {
    Scaffold(
        modifier = Modifier
            .semantics {
                // Exposing test tags as resource ids lets UI automation tools outside Compose find
                // these elements.
                testTagsAsResourceId = true
            }
            .systemBarsPadding()
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PrivacyHeader(SectionHeader.DataUsageHeader)

            val labels = consentData.dataUsage.consentScreenLabels
            // The enclosing Column's scope is passed so PrivacyContent can apply weight to its own
            // column.
            PrivacyContent(labels, onLinkClick = {
                onAction(PrivacyAction.Link(it))
            }, this@Column)

            PrivacyButtons(
                labels,
                onAcceptAll = { onAction(PrivacyAction.AcceptAll(consentData, true)) },
                onDenyAll = { onAction(PrivacyAction.DenyAll(consentData)) },
                onSelect = { onAction(PrivacyAction.ShowAdjustConsentScreen(consentData)) }
            )
        }
    }
}

@Composable
fun PrivacyContent(
    consentData: ConsentScreenLabels,
    onLinkClick: (link: String) -> Unit,
    columnScope: ColumnScope,
) = with(columnScope) {
    val scrollState = rememberScrollState()
    val typography = AppTheme.typography

    // Merging gives displayLarge's set properties priority, with labelSmall filling the rest.
    val style = typography.labelSmall.merge(typography.displayLarge)

    // Weight 1f gives this column all height left after the header and buttons, so the buttons
    // stay visible while long text scrolls.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .weight(1f)
            .fillMaxWidth()
    ) {
        Spacer(Modifier.height(20.dp))
        Text(
            text = consentData.title,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = style
        )

        Spacer(Modifier.height(16.dp))

        // Link taps inside the description are forwarded and become PrivacyAction.Link upstream.
        Markdown(
            text = consentData.description,
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 12.dp
            ),
            onLinkClick = onLinkClick
        )
    }
}
