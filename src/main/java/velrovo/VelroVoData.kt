/*
 * Holds the content of one promotional card and the identifiers its tap reports.
 */
package velrovo

data class VelroVoData(
    val title: String,
    val subtitle: String?,
    val disclaimer: String?,
    val imageUrl: String,
    val promoCode: String?,
    val url: String,
    val m2Id: String?,
    val m2HookId: String?
)
