/*
 * Builds a Compose consent settings screen for data usage, with a header, a scrolling list of
 * consent settings with switches, and two save buttons at the bottom. The top-level screen turns
 * every user interaction into a PrivacyAction and passes it to one onAction callback, so the state
 * changes happen elsewhere. The consentChoices map is passed down to each list item to show switch
 * states. The list and the buttons both read consentSettingsScreenLabels, and neither draws
 * anything when it is null.
 */
package datausage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.consent.Consent
import app.consent.ConsentKey
import app.consent.ConsentSettingsScreenLabels
import app.markdown.Markdown
import app.theme.AppTheme
import app.ui.components.AppTextButton
import app.ui.components.ButtonStyle2
import privacy.consent2.PrivacyAction
import privacy.consent2.SectionHeader
import privacy.consent2.PrivacyHeader
import shop.compose.material.Divider

@Composable
fun DataUsageCustomPreferencesScreen(
  consentData: Consent,
  consentChoices: Map<ConsentKey, Boolean>,
  onAction: (PrivacyAction) -> Unit,
) {
  Scaffold(
    modifier = Modifier.systemBarsPadding(),
  ) {

    Column(
      modifier = Modifier.fillMaxSize(),
    ) {

      PrivacyHeader(SectionHeader.DataUsageHeader)

      // Passing this Column's scope lets the list take weight(1f), so it fills the space between
      // the header and the buttons and the buttons stay at the bottom.
      ConsentPreferencesInfo(
        columnScope = this,
        labels = consentData.dataUsage.consentSettingsScreenLabels,
        consentChoices = consentChoices,
        onConsentChange = { key, consentStatus ->
          onAction(PrivacyAction.ChangeSinglePreference(consentData, key, consentStatus))
        },
        onLinkClick = { link ->
          onAction(PrivacyAction.Link(link))
        },
      )

      // Accept selected sends only SavePreferences with consentData, because each switch change
      // was already sent on its own as ChangeSinglePreference.
      ConsentPreferencesOptions(
        consentData = consentData,
        onAcceptAll = {
          onAction(PrivacyAction.AcceptAll(consentData, false))
        },
        onAcceptSelected = {
          onAction(PrivacyAction.SavePreferences(consentData))
        },
      )
    }
  }
}

@Composable
fun ConsentPreferencesInfo(
  columnScope: ColumnScope,
  labels: ConsentSettingsScreenLabels?,
  consentChoices: Map<ConsentKey, Boolean>,
  onConsentChange: (ConsentKey, Boolean) -> Unit,
  onLinkClick: (String) -> Unit,
) {
  // Nothing is drawn if labels or its settings is null, while an empty settings list still shows
  // the title and footer items.
  labels?.settings?.let { settings ->
    LazyColumn(
      modifier = columnScope.run { Modifier.weight(1f) },
    ) {

      item {
        Spacer(modifier = Modifier.height(24.dp))

        Text(
          text = labels.title,
          style = AppTheme.typography.displayLargeEmphasized,
          modifier = Modifier.padding(horizontal = 24.dp),
        )

        Spacer(modifier = Modifier.height(8.dp))

        Markdown(
          text = labels.subTitle,
          modifier = Modifier.padding(horizontal = 24.dp),
          onLinkClick = onLinkClick,
        )

        Spacer(modifier = Modifier.height(8.dp))
      }

      // Each setting item gets the whole consentChoices map and the shared change callback, which
      // the screen wraps as ChangeSinglePreference with the key and new status.
      items(settings) { setting ->
        ConsentPreferenceItem(
          title = setting.title,
          markdownDescription = setting.description,
          consentChoices = consentChoices,
          onSwitchCheckedChange = onConsentChange,
          onLinkClick = { link -> onLinkClick(link) },
          preferences = setting.preferences,
        )
      }

      // The extraInfo markdown is the last list item, so it scrolls with the settings instead of
      // staying fixed.
      item {
        Spacer(modifier = Modifier.height(8.dp))

        Markdown(
          text = labels.extraInfo,
          modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 12.dp),
          onLinkClick = onLinkClick,
        )
      }
    }
  }
}

@Composable
fun ConsentPreferencesOptions(
  consentData: Consent,
  onAcceptAll: () -> Unit,
  onAcceptSelected: () -> Unit,
) {

  // Returning early draws no buttons when labels are missing, which matches the list above drawing
  // nothing in that case.
  val labels = consentData.dataUsage.consentSettingsScreenLabels ?: return

  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Divider()
    Spacer(modifier = Modifier.height(8.dp))
    AppTextButton(
      text = labels.acceptSelectedButtonLabel,
      onClick = { onAcceptSelected() },
      modifier = Modifier
        .padding(horizontal = 16.dp)
        .fillMaxWidth()
    )
    Spacer(modifier = Modifier.height(8.dp))
    // Accept all uses the secondary style, so accepting the selected choices is the main button.
    AppTextButton(
      text = labels.acceptAllButtonLabel,
      style = ButtonStyle2.secondaryButton(),
      modifier = Modifier
        .padding(horizontal = 16.dp)
        .fillMaxWidth(),
      onClick = { onAcceptAll() },
    )
    Spacer(modifier = Modifier.height(8.dp))
  }
}
