/*
 * Converts a MivaNo response into the theme model, turning a blank title or subtitle into null and
 * mapping each card with toThemeCardData.
 */
package app.mivano.mapping

import app.content.TriggerLayout
import com.evsazo.shop.cms.mivano.data.MivaNoResponse
import logging.Logger
import theme.MivaNo

fun MivaNoResponse.toMivaNoData(): MivaNo = MivaNo(
    title = title?.takeIf { it.isNotBlank() },
    subtitle = subtitle?.takeIf { it.isNotBlank() },
    contained = contained,
    imageRatio = imageRatio,
    backgroundColor = backgroundColor,
    // Unknown display modes fall back to the carousel layout.
    cardsDisplayType = try {
        // Exact, case-sensitive match on enum names; a null or unmatched displayMode yields null
        // here.
        TriggerLayout.values().firstOrNull { it.name == displayMode }
    } catch (e: IllegalArgumentException) {
        Logger.instance.error(e)
        null
    } ?: TriggerLayout.CAROUSEL,
    mivaNo = cards.map { it.toThemeCardData() },
)
