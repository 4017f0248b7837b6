package ui.state

/**
 * The note that the product's texts were machine translated; [text] is shown as given.
 */
data class TranslationDisclaimerState(
    val text: String,
) : ViewState()
