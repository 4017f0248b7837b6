/*
 * Pairs a logo url with an optional accessibility description.
 */
package brand2

data class BrandLogoData(
    val contentDescription: String?,
    val url: String
)
