package app.selectblock

/**
 * The Select points label on the product page and the sheet it opens.
 */
data class SelectPoints(
    val label: String,
    val bottomSheetDescription: String,
    val bottomSheetTitle: String,
)
