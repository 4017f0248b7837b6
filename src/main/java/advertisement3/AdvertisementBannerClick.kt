/*
 * Pairs a clicked ad's url with its optional m2HookId.
 */
package advertisement3

data class AdvertisementBannerClick(
    val url: String,
    val m2HookId: String?
)
