package app.ralbemex

import androidx.compose.runtime.Composable
import app.icons.Icons
import app.theme.AppTheme
import app.theme.Palette as Colors
import app.tooling.BorderBrush
import app.ui.components.BolButtonDefaults
import app.ui.components.ButtonStyle2
import app.ui.components.VectorIcon

internal object MelbeRaButtonDefaults {

    /**
     * There is no else branch, so every button style must map to an explicit button style.
     */
    @Composable
    fun BuyButtonState.ButtonStyle2.toBolButtonStyle(): ButtonStyle2 =
        when (this) {
            BuyButtonState.ButtonStyle2.WISH_LIST -> ButtonStyle2.primaryButton()

            // This keeps the primary button but adds a white-to-grey border and primary-coloured
            // content.
            BuyButtonState.ButtonStyle2.WISH_LIST_SECONDARY -> ButtonStyle2.primaryButton(
                colors = BolButtonDefaults.primaryButtonColors(
                    border = BorderBrush.brush(Colors.white, Colors.grey),
                    contentColor = AppTheme.colors.primary,
                ),
            )

            // COMPOSE shares the basket style with ADD_TO_BASKET and PRE_ORDER, but toIcon gives
            // it no cart icon.
            BuyButtonState.ButtonStyle2.COMPOSE,
            BuyButtonState.ButtonStyle2.ADD_TO_BASKET,
            BuyButtonState.ButtonStyle2.PRE_ORDER -> ButtonStyle2.addToBasketStyle()

            BuyButtonState.ButtonStyle2.SUBSCRIBE -> ButtonStyle2.primaryButton()
        }

    @Composable
    fun BuyButtonState.ButtonStyle2.toIcon(): VectorIcon? =
        when (this) {
            BuyButtonState.ButtonStyle2.ADD_TO_BASKET,
            BuyButtonState.ButtonStyle2.PRE_ORDER,
            ->
                VectorIcon(
                    icon = Icons.shoppingCart,
                )

            else -> null
        }
}
