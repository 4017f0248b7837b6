/*
 * Holds display labels and names for an ad's advertiser and payer.
 */
package dsa

data class AdvertiserInfo(
    val advertiserTitle: String,
    val advertiserName: String,
    val payerTitle: String,
    val payerName: String,
)
