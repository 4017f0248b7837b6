/*
 * Carries the tracking data of one sponsored product: the click and impression beacon URLs, the
 * product ID and optional advertiser, provider, seller and tool fields. equals compares all seven
 * properties, and hashCode combines the same ones in the same order. This makes instances usable
 * as values in sets and comparisons. The non-null fields are the two URLs and productId.
 */
package app.analytics.sponsored

class SponsoredProductTracking(
    val advertisingToolType: String?,
    val clickBeaconUrl: String,
    val impressionBeaconUrl: String,
    val advertiserId: String?,
    val provider: String?,
    val productId: String,
    val sellerId: String?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SponsoredProductTracking) return false

        if (advertisingToolType != other.advertisingToolType) return false
        if (clickBeaconUrl != other.clickBeaconUrl) return false
        if (impressionBeaconUrl != other.impressionBeaconUrl) return false
        if (advertiserId != other.advertiserId) return false
        if (provider != other.provider) return false
        if (productId != other.productId) return false
        if (sellerId != other.sellerId) return false

        return true
    }

    /**
     * The first field is nullable, so the hash starts at 0 when advertisingToolType is null. Each
     * later step computes 31 times the hash so far plus the next field's hash.
     */
    override fun hashCode(): Int {
        var result = advertisingToolType?.hashCode() ?: 0
        result = 31 * result + clickBeaconUrl.hashCode()
        result = 31 * result + impressionBeaconUrl.hashCode()
        result = 31 * result + (advertiserId?.hashCode() ?: 0)
        result = 31 * result + (provider?.hashCode() ?: 0)
        result = 31 * result + productId.hashCode()
        result = 31 * result + (sellerId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SponsoredProductTracking(advertisingToolType=$advertisingToolType, clickBeaconUrl=$clickBeaconUrl, impressionBeaconUrl=$impressionBeaconUrl, advertiserId=$advertiserId, provider=$provider, productId=$productId, sellerId=$sellerId)"
    }
}
