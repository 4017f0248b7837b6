package translation

/**
 * The note that a product text was machine translated.
 */
data class TranslationDisclaimer(
    val label: String,
)
