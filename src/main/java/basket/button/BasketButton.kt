/*
 * Renders the add-to-basket icon button. Outside previews it builds a presenter for the given data
 * and collects its state flow. Each ButtonState then picks an icon, a style and whether clicks are
 * enabled. The click handler comes from the state itself, so states without an action render
 * disabled.
 */
package basket.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalInspectionMode
import app.icons2.CheckIcon
import app.icons2.PlusIcon
import app.ui.components.AppIconButton
import app.ui.components.VectorIcon
import product.basket.BasketButtonData

@Composable
fun BasketButton(
    basketButtonData: BasketButtonData,
) {
    // In inspection mode, as in previews, no view model is created, and a NotInBasket state with
    // an empty action is shown.
    if (LocalInspectionMode.current) {
        BasketButtonStateContent(
            buttonState = ButtonState.NotInBasket(
                onClick = {},
            ),
        )
    } else {
        val stateHolder = rememberBasketButtonController(basketButtonData)
        BasketButtonWithState(stateHolder = stateHolder)
    }
}

@Composable
private fun BasketButtonWithState(
    stateHolder: StateHolder,
) {
    // Until the flow emits, Initial is shown, which is disabled and uses the plus icon.
    val buttonState by stateHolder.state
        .collectAsState(ButtonState.Initial)
    BasketButtonStateContent(
        buttonState = buttonState,
    )
}

@Composable
private fun BasketButtonStateContent(
    buttonState: ButtonState,
) {
    // This is false for Initial, AddingToBasket and RemovingFromBasket, which keep the default
    // no-op action, so those render disabled.
    val showRipple: Boolean = buttonState.hasClickAction
    val icon = when (buttonState) {
        is ButtonState.InBasket,
        ButtonState.RemovingFromBasket -> CheckIcon.getIcon()

        is ButtonState.NotInBasket,
        ButtonState.AddingToBasket,
        ButtonState.Initial -> PlusIcon.getPlusIcon()
    }

    val style = when (buttonState) {
        ButtonState.AddingToBasket,
        ButtonState.Initial -> BasketButtonStyles.INSTANCE.getDefaultDisabledStyle(currentComposer, 0)

        is ButtonState.InBasket -> BasketButtonStyles.INSTANCE.getCheckedStyle(currentComposer, 0)
        is ButtonState.NotInBasket -> BasketButtonStyles.INSTANCE.getDefaultStyle(currentComposer, 0)
        ButtonState.RemovingFromBasket -> BasketButtonStyles.INSTANCE.getCheckedDisabledStyle(currentComposer, 0)
    }

    AppIconButton(
        startIcon = VectorIcon(icon),
        onClick = buttonState.onClick,
        enabled = showRipple,
        style = style,
    )
}
