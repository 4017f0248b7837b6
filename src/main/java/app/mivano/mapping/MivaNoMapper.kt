package app.mivano.mapping

import app.content.TriggerLayout
import com.evsazo.shop.cms.mivano.data.MivaNoResponse
import logging.Logger
import theme.MivaNo

/**
 * Blank title and subtitle map to null, so callers see them as absent rather than as empty text.
 */
fun MivaNoResponse.toMivaNoData(): MivaNo = MivaNo(
    title = title?.takeIf { it.isNotBlank() },
    subtitle = subtitle?.takeIf { it.isNotBlank() },
    isContained = contained,
    imageAspectRatio = imageRatio,
    backgroundColor = backgroundColor,
    // Unknown display modes fall back to the carousel layout.
    displayMode = try {
        // Matching is by the exact, case-sensitive enum name, so a case mismatch also falls back.
        TriggerLayout.values().firstOrNull { it.name == displayMode }
    } catch (e: IllegalArgumentException) {
        Logger.instance.error(e)
        null
    } ?: TriggerLayout.CAROUSEL,
    cards = cards.map { it.toThemeCardData() },
)
