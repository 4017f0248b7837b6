/*
 * A modifier element for a background taken either from a color provider or from an image provider
 * with a scale value. Each public constructor sets exactly one source, and toString renders the
 * scale through ContentScale.describe.
 */
package ui.modifier

import colors.ColorProvider
import androidx.compose.ui.layout.ContentScale

class BackgroundModifier private constructor(
    val colorProvider: ColorProvider?,
    val imageProvider: TopSummary?,
    val contentScale: Int
) : UiModifier.Element {

    constructor(colorProvider: ColorProvider) : this(colorProvider, null, ContentScale.Default)

    constructor(imageProvider: TopSummary, contentScale: Int) : this(
        null,
        imageProvider,
        contentScale
    )

    init {
        // The two null checks must differ, an exclusive or: setting both sources or neither throws
        // IllegalArgumentException.
        require((colorProvider != null) != (imageProvider != null)) {
            "Exactly one of colorProvider and imageProvider must be non-null"
        }
    }

    override fun toString() =
        "BackgroundModifier(colorProvider=$colorProvider, imageProvider=$imageProvider, contentScale=${
            ContentScale.describe(contentScale)
        })"
}
