package terms

/**
 * The legal documents overview: its title and the groups of documents, in the backend's order.
 */
data class TermsOverview(
    val title: String,
    val sections: List<TermsSection>,
)
