/*
 * Turns a QualeZa banner from app.brand.banner into the QualeZaItemModel the list renders. Each
 * light and dark color string pair goes through parseColorOrNull into one ColorState, so an
 * unparsable string becomes a null entry there instead of throwing. Text and URL fields are copied
 * across as they are.
 */
package app.qualeza

import app.brand.banner.QualeZa
import app.compose.tooling.ColorState
import app.tooling.parseColorOrNull

class QualeZaMapper() {
    fun toQualeZa(qualeZa: QualeZa): QualeZaItemModel {
        // m2HookId stays null whenever qualeZa.m2 is null, because the safe call stops before
        // reading qualeZaHookId.
        return QualeZaItemModel(
            qualeZaData = QualeZaData(
                title = qualeZa.title,
                titleColor = ColorState(qualeZa.titleColorLight.parseColorOrNull(), qualeZa.titleColorDark.parseColorOrNull()),
                subtitle = qualeZa.subtitle,
                subtitleColor = ColorState(qualeZa.subtitleColorLight.parseColorOrNull(), qualeZa.subtitleColorDark.parseColorOrNull()),
                imageUrl = qualeZa.imageUrl,
                backgroundColor =
                    ColorState(
                        qualeZa.backgroundColorLight.parseColorOrNull(),
                        qualeZa.backgroundColorDark.parseColorOrNull(),
                    ),
                linkUrl = qualeZa.linkUrl,
                logoUrl = qualeZa.logoUrl,
                brandName = qualeZa.brandName,
                m2HookId = qualeZa.m2?.qualeZaHookId,
            ),
        )
    }
}
