/*
 * Groups an advertiser's identifier, provider, a Banner2 and its product tiles into one ad record.
 */
package ads

data class ConsiderationAdData(
    val advertiserId: String,
    val provider: String,
    val banner: Banner2,
    val products: List<product2.ProductTile>,
) {
    /**
     * The banner appears in its own custom text form.
     */
    override fun toString(): String {
        return "ConsiderationAdData(" +
                "advertiserId=$advertiserId, " +
                "provider=$provider, " +
                "banner=$banner, " +
                "products=$products" +
                ")"
    }
}
