package app.campaign.party

/**
 * The DSA notice of a party section: the label shown under the header, and the title and text of
 * the sheet it opens.
 */
data class DsaData(
    val label: String,
    val title: String,
    val description: String,
)
