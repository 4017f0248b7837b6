/*
 * Pairs a title with a map of detail strings keyed by string.
 */
package app.seller

data class SellerCompanyInfo(
    val title: String,
    val details: Map<String, String>
)
