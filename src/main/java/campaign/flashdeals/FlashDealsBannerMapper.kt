/*
 * Maps a flash-deals hero banner response to its display model, deriving a contrasting text color
 * and a local countdown time.
 */
package campaign.flashdeals

import campaign.FlashDealsHeroBannerData
import com.evsazo.shop.campaign.details.data.response.FlashDealsHeroBannerResponse
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Converts a FlashDealsHeroBannerResponse into a FlashDealsHeroBannerData.
 */
fun FlashDealsHeroBannerResponse.toHeroBanner(): FlashDealsHeroBannerData {
  return FlashDealsHeroBannerData(
    title = this.title,
    subtitle = this.subtitle,
    imageUrl = this.imageUrl,
    mobileImageUrl = this.mobileImageUrl,
    backgroundColor = this.backgroundColor,
    flashDealsBackgroundColor = this.flashDealsBackgroundColor,
    textColor = toggleBannerColor(this.flashDealsBackgroundColor),
    m2Id = this.m2?.id,
    localDateTime = this.countdown?.toLocalDateTime()
  )
}

/**
 * This is an exact string match: "#0000a4" gives white, while anything else, including null or
 * "#0000A4", gives "#0000a4".
 */
private fun toggleBannerColor(colorCode: String?): String {
  return if (colorCode == "#0000a4") "#ffffff" else "#0000a4"
}

/**
 * Treats the Long as whole seconds since the Unix epoch, then applies Amsterdam's offset,
 * including daylight saving, for that instant.
 */
fun Long.toLocalDateTime(): LocalDateTime {
  return LocalDateTime.ofInstant(Instant.ofEpochSecond(this), ZoneId.of("Europe/Amsterdam"))
}
