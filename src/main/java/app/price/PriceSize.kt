package app.price

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

class PriceSize(
    val textStyle: TextStyle,
) {
    companion object {
        val medium: PriceSize
            @Composable get() = PriceSize(
                textStyle = PriceDefaults.mediumTextStyle(),
            )

        val small: PriceSize
            @Composable get() = PriceSize(
                textStyle = PriceDefaults.smallTextStyle(),
            )
        val extraSmall: PriceSize
            @Composable get() = PriceSize(
                textStyle = PriceDefaults.extraSmallTextStyle(),
            )
    }
}
