package advertising

/**
 * m2Id is nullable; every other field is required to build a banner.
 */
data class Banner(
    val title: String,
    val subtitle: String,
    val backgroundColor: String,
    val logo: ScreenContent,
    val tracking: ProductHistoryMapper,
    val m2Id: String?,
)
