/*
 * Flash-deals banner content: optional texts, a default and a mobile image URL, three color
 * strings and an optional date-time.
 */
package campaign

import java.time.LocalDateTime

data class FlashDealsHeroBannerData(
    val title: String?,
    val subtitle: String?,
    val imageUrl: String,
    val mobileImageUrl: String,
    val backgroundColor: String,
    val flashDealsBackgroundColor: String,
    val textColor: String,
    val localDateTime: LocalDateTime?,
    val m2Id: String?
)
