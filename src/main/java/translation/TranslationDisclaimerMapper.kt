package translation

import ui.state.TranslationDisclaimerState

/** The machine-translation note of the product page; null when the product has none. */
class TranslationDisclaimerMapper {
    fun map(disclaimer: TranslationDisclaimer?): TranslationDisclaimerState? =
        disclaimer?.let { TranslationDisclaimerState(text = it.label) }
}
