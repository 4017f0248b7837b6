package terms

/**
 * One legal document: its text, its link relative to the shop (for the page details) and its
 * absolute web address.
 */
data class TermsSectionDetails(
    val text: String,
    val relative: String,
    val absolute: String,
)
