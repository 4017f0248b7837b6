package terms

/**
 * A titled group of legal documents.
 */
data class TermsSection(
    val title: String,
    val details: List<TermsSectionDetails>,
)
