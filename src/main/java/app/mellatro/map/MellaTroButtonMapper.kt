package app.mellatro.map

import com.evsazo.shop.cms.mellatro.data.MellaTroButtonsResponse
import logging.Logger
import mellatro.ButtonStyle
import mellatro.MellaTroButton

/**
 * Appearance is matched against ButtonStyle names after upper-casing; an unmatched name falls back
 * to SECONDARY.
 */
fun MellaTroButtonsResponse.toDomainModel() =
    MellaTroButton(
        label = title,
        href = absoluteUrl,
        appearance = appearance.uppercase().let { styleName ->
            try {
                ButtonStyle.values().firstOrNull { it.name == styleName }
            } catch (e: IllegalArgumentException) {
                Logger.e(e)
                null
            } ?: ButtonStyle.SECONDARY
        },
    )
