/*
 * Builds a MellaTroButton from the response by copying title and URL, uppercasing the appearance
 * text and matching it exactly against ButtonStyle names.
 */
package app.mellatro.map

import com.evsazo.shop.cms.mellatro.data.MellaTroButtonsResponse
import logging.Logger
import mellatro.model.ButtonAppearance as ButtonStyle
import mellatro.MellaTroButton

fun MellaTroButtonsResponse.toDomainModel() =
    MellaTroButton(
        title = title,
        absoluteUrl = absoluteUrl,
        appearance = appearance.uppercase().let { styleName ->
            try {
                // Text with no exact name match yields null and falls back to SECONDARY.
                ButtonStyle.values().firstOrNull { it.name == styleName }
            } catch (e: IllegalArgumentException) {
                Logger.e(e)
                null
            } ?: ButtonStyle.SECONDARY
        },
    )
