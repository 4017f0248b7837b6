package advertisement2

// The constructor value is only kept by the base class; subclasses expose their own adId.
sealed class AdvertisementState(private val id: String) {
    /**
     * Events are matched to an ad position by comparing this with adPositionId.
     */
    abstract val adId: String

    // Not a data class: each click is its own event, so a repeated click on the same ad differs.
    class AdvertisementClick(override val adId: String, val url: String): AdvertisementState(adId)
    data class AdobeAnalyticsState(override val adId: String): AdvertisementState(adId)
}
