/*
 * Groups a title, privacy text and advertiser details for display.
 */
package dsa

data class DsaInfo(
    val title: String,
    val privacyTitle: String,
    val privacyPolicy: String,
    val advertiserInfo: AdvertiserInfo
)
