/*
 * Renders the data-sharing consent screen from a StateFlow of ConsentState, showing either a
 * loading view or the consent layout. The layout stacks a fixed header, the consent text and the
 * accept and deny buttons. Each user choice becomes a PrivacyAction handed to onAction rather than
 * being handled here.
 */
package datasharing

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.consent.Consent
import androidx.compose.foundation.layout.systemBarsPadding
import datausage.PrivacyContent
import kotlinx.coroutines.flow.StateFlow
import logging.Logger
import privacy.consent2.ConsentState
import privacy.consent2.Loading
import privacy.consent2.PrivacyAction
import privacy.consent2.PrivacyButtons
import privacy.consent2.SectionHeader
import privacy.consent2.ShowDataSharing
import privacy.consent2.PrivacyHeader

@Composable
fun DataSharingConsent(
    consentData: Consent,
    onAction: (PrivacyAction) -> Unit
) {
    // systemBarsPadding keeps the content clear of the status and navigation bars.
    Scaffold(modifier = Modifier.systemBarsPadding()) {
        Column(
            modifier = Modifier
        ) {
            PrivacyHeader(SectionHeader.DataSharingHeader)

            // When dataSharing or its screen labels are null, only the header is drawn and the
            // user has no buttons to respond with.
            consentData.dataSharing?.consentScreenLabels?.let { sections ->
                PrivacyContent(
                    consentData = sections,
                    onLinkClick = { url ->
                        onAction(PrivacyAction.Link(url))
                    },
                    columnScope = this
                )

                // Accepting is sent with isFirstStep set to true, while denying carries only the
                // consent data.
                PrivacyButtons(
                    consentData = sections,
                    onAcceptAll = {
                        onAction(PrivacyAction.AcceptAll(consentData = consentData, isFirstStep = true))
                    },
                    onDenyAll = { onAction(PrivacyAction.DenyAll(consentData = consentData)) }
                )
            }
        }
    }
}

@Composable
fun DataSharingConsentScreen(
    stateFlow: StateFlow<ConsentState>,
    onAction: (PrivacyAction) -> Unit
) {
    // collectAsState recomposes this screen each time the flow emits a new state.
    val consentState = stateFlow.collectAsState().value
    // Any state other than Loading or ShowDataSharing renders nothing and is only logged.
    when (consentState) {
        is ConsentState.Loading -> Loading()
        is ShowDataSharing -> DataSharingConsent(
            consentData = consentState.consentData,
            onAction = onAction
        )
        else ->  Logger.d("Can't parse state: $consentState in DataSharingConsentScreen")
    }
}
