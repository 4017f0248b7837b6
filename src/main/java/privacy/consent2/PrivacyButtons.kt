/*
 * Stacks the consent buttons in a column under a divider, with a spacer after each one. Accept-all
 * comes first as the primary button. An optional select button follows, then reject-all, both
 * drawn with the secondary button colors.
 */
package privacy.consent2

import androidx.compose.runtime.currentComposer
import app.consent.ConsentScreenLabels
import app.ui.components.AppButtonDefaults
import app.ui.components.StyledTextButton
import app.ui.components.AppTextButton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

@Composable
fun PrivacyButtons(
    consentData: ConsentScreenLabels,
    onAcceptAll: () -> Unit,
    onDenyAll: () -> Unit,
    onSelect: (() -> Unit)? = null
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Divider()
        Spacer(Modifier.height(16.dp))

        // The test tag lets UI tests find the accept-all button. Each button sits 8 dp in from the
        // sides and fills the rest of the width.
        AppTextButton(text = consentData.acceptAllButtonLabel, onAcceptAll, Modifier.testTag("onboarding:consent:accept_all").fillMaxWidth().padding(horizontal = 8.dp))
        Spacer(Modifier.height(8.dp))

        // The select button and its spacer appear only when the labels carry a select label, so
        // the column has either two buttons or three.
        if (consentData.selectButtonLabel != null) {
            // If onSelect is null, the button is still shown but tapping it does nothing.
            StyledTextButton(
                text = consentData.selectButtonLabel,
                { onSelect?.invoke() },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                colors = AppButtonDefaults.INSTANCE.secondaryButtonColors(0L, 0L, 0L, 0L, currentComposer, 0, 15)
            )
            Spacer(Modifier.height(8.dp))
        }

        StyledTextButton(
            text = consentData.rejectAllButtonLabel,
            onDenyAll,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            colors = AppButtonDefaults.INSTANCE.secondaryButtonColors(0L, 0L, 0L, 0L, currentComposer, 0, 15)
        )
        Spacer(Modifier.height(8.dp))
    }
}
