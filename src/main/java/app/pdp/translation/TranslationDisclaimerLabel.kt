package app.pdp.translation

import androidx.compose.runtime.Composable
import translation.TranslationDisclaimer as Disclaimer
import ui.state.TranslationDisclaimerState

/** The disclaimer as the product texts carry it (a description's sheet): shown with its label as text. */
@Composable
fun TranslationDisclaimer(disclaimer: Disclaimer) {
    TranslationDisclaimer(state = TranslationDisclaimerState(text = disclaimer.label))
}
