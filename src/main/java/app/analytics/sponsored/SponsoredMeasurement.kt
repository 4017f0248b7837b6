/*
 * One pending sponsored tracking call: its type, the beacon URL, and optional tool, product and
 * seller IDs. equals, hashCode and toString all cover the same five properties, so the class
 * behaves like a data class.
 */
package app.analytics.sponsored

class SponsoredMeasurement(
    val type: MeasurementType,
    val beacon: String,
    val advertisingToolType: String?,
    val productId: String?,
    val sellerId: String?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SponsoredMeasurement) return false

        if (type != other.type) return false
        if (beacon != other.beacon) return false
        if (advertisingToolType != other.advertisingToolType) return false
        if (productId != other.productId) return false
        if (sellerId != other.sellerId) return false

        return true
    }

    /**
     * The non-null type and beacon are hashed directly, and each nullable field adds 0 when null;
     * equal instances therefore always hash alike.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + beacon.hashCode()
        result = 31 * result + (advertisingToolType?.hashCode() ?: 0)
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + (sellerId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SponsoredMeasurement(type=$type, beacon=$beacon, advertisingToolType=$advertisingToolType, productId=$productId, sellerId=$sellerId)"
    }

    /**
     * Chooses which beacon URL the reporter puts in beacon: impressionBeaconUrl for IMPRESSION and
     * clickBeaconUrl for CLICK.
     */
    enum class MeasurementType {
        IMPRESSION,
        CLICK
    }
}
