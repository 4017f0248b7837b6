package app.price

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

class PriceSize(
    val textSize: TextStyle,
) {
    companion object {
        val medium: PriceSize
            @Composable get() = PriceSize(
                textSize = PriceDefaults.mediumTextStyle(),
            )

        val small: PriceSize
            @Composable get() = PriceSize(
                textSize = PriceDefaults.smallTextStyle(),
            )
        val extraSmall: PriceSize
            @Composable get() = PriceSize(
                textSize = PriceDefaults.extraSmallTextStyle(),
            )
    }
}
