/*
 * Converts a card response to ThemeCard, turning a blank header subtitle into null while the title
 * passes through unchanged.
 */
package app.mivano.mapping

import com.evsazo.shop.cms.mivano.data.ThemeCardResponse
import theme.ThemeCard

fun ThemeCardResponse.toThemeCardData(): ThemeCard = ThemeCard(
    title = header.title,
    subtitle = header.subtitle?.takeIf { it.isNotBlank() },
    imageUrl = imageUrl,
    absoluteUrl = absoluteUrl,
    cardBackgroundColor = backgroundColor,
)
