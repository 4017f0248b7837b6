/*
 * Holds the provider name and advertiser id for a sponsored advertiser.
 */
package app.product.pricing

data class SponsoredAdvertiserData(
    val provider: String,
    val advertiserId: String,
)
