/*
 * Maps each buy-button style to a visual button style and an optional leading icon; MelbeRaButton
 * reaches both through with-scoped extension functions.
 */
package app.ralbemex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.icons.Icons
import app.theme.AppTheme
import app.theme.Palette as Colors
import app.tooling.BorderBrush
import app.ui.components.AppButtonDefaults
import app.ui.components.BolButtonBorderDefault
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.ui.components.ButtonStyle2
import app.ui.components.VectorIcon

internal object MelbeRaButtonDefaults {

    /**
     * The when is exhaustive over ButtonStyle, so a new value needs a branch here; both wish-list
     * styles and SUBSCRIBE build on the primary button.
     */
    @Composable
    fun BuyButtonState.ButtonStyle.toBolButtonStyle(): ButtonStyle2 =
        when (this) {
            BuyButtonState.ButtonStyle.WISH_LIST -> ButtonStyle2.primaryButton()

            // Keeps the primary style but adds a one-dp border, a white-to-grey gradient for the
            // first stroke and flat grey for the second, and colors that take the theme primary
            // converted to Long.
            BuyButtonState.ButtonStyle.WISH_LIST_SECONDARY -> ButtonStyle2.primaryButton(
                border = BolButtonBorderDefault(BorderStroke(1.dp, Brush.verticalGradient(listOf(Colors.white, Colors.grey))), BorderStroke(1.dp, Colors.grey)),
                colors = AppButtonDefaults.INSTANCE.primaryButtonColors(
                    0L, AppTheme.colors.primary.value.toLong(), 0L, 0L, currentComposer, 0, 13,
                ),
            )

            // These three styles share the basket look, but COMPOSE gets no cart icon in toIcon.
            BuyButtonState.ButtonStyle.COMPOSE,
            BuyButtonState.ButtonStyle.ADD_TO_BASKET,
            BuyButtonState.ButtonStyle.PRE_ORDER -> ButtonStyle2.addToBasketStyle()

            BuyButtonState.ButtonStyle.SUBSCRIBE -> ButtonStyle2.primaryButton()
        }

    /**
     * Only ADD_TO_BASKET and PRE_ORDER get the shopping-cart icon; every other style returns null
     * as the start icon.
     */
    @Composable
    fun BuyButtonState.ButtonStyle.toIcon(): VectorIcon? =
        when (this) {
            BuyButtonState.ButtonStyle.ADD_TO_BASKET,
            BuyButtonState.ButtonStyle.PRE_ORDER,
            ->
                VectorIcon(
                    imageVector = Icons.shoppingCart,
                )

            else -> null
        }
}
