/*
 * Offers three preset price sizes, each wrapping a text style taken from PriceDefaults.
 */
package app.price

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.TextStyle

class PriceSize(
    val textStyle: TextStyle,
) {
    companion object {
        /**
         * Each getter builds a new PriceSize on every read and, being composable, can only be read
         * during composition.
         */
        val medium: PriceSize
            @Composable get() = PriceSize(
                textStyle = PriceDefaults.INSTANCE.getMEDIUM_TEXT_STYLE(currentComposer, 0),
            )

        val small: PriceSize
            @Composable get() = PriceSize(
                textStyle = PriceDefaults.INSTANCE.getSMALL_TEXT_STYLE(currentComposer, 0),
            )
        val extraSmall: PriceSize
            @Composable get() = PriceSize(
                textStyle = PriceDefaults.INSTANCE.getEXTRA_SMALL_TEXT_STYLE(currentComposer, 0),
            )
    }
}
