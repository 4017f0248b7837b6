package app.price

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
internal data class DefaultPriceColor(
    override val color: Color,
) : PriceColor
