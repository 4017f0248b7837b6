/*
 * Holds the title and name for both the advertiser and the payer.
 */
package dsa.ui

data class AdvertiserInfo(
    val advertiserTitle: String,
    val advertiserName: String,
    val payerTitle: String,
    val payerName: String,
)
