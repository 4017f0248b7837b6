package advertising

/**
 * The advertiser's logo on a consideration ad's banner.
 */
data class Logo(
    val url: String,
    val contentDescription: String,
    val type: String,
)
