package basket.button

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.basket.compose.LocalBasketHostState
import app.ui.components.AppButton
import app.ui.components.ButtonStyle2
import basket.CheckoutButtonData
import com.evsazo.shop.basket2.ui.BasketEvent

/**
 * The basket's checkout button: its label, or a spinner while loading; a tap sends
 * [BasketEvent.Checkout] with the button's products and purchase value to the basket host.
 */
@Composable
fun BasketButton(
    data: CheckoutButtonData,
    modifier: Modifier = Modifier,
) {
    val basketHost = LocalBasketHostState.current
    AppButton(
        onClick = {
            basketHost?.sendEvent(
                BasketEvent.Checkout(
                    products = data.products,
                    purchaseValue = data.purchaseValue,
                    isSmallButton = data.isSmallButton,
                    isSelectSheetPresent = data.isSelectSheetPresent,
                )
            )
        },
        modifier = modifier,
        style = ButtonStyle2.primaryButton(),
        enabled = data.isEnabled && !data.isLoading,
    ) {
        if (data.isLoading) {
            CircularProgressIndicator(Modifier.size(16.dp), color = LocalContentColor.current, strokeWidth = 2.dp)
        } else {
            Text(data.label)
        }
    }
}

/**
 * The small checkout button beside the basket's top summary.
 */
@Composable
fun BasketTopSummaryButton(data: CheckoutButtonData) = BasketButton(data)
