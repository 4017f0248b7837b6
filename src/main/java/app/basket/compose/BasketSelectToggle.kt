/*
 * Binds one subscription entry to a select toggle and sends its check changes and info taps to the
 * basket host taken from the composition local.
 */
package app.basket.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import basket.BasketSubscriptionData
import com.evsazo.shop.basket2.ui.BasketEvent
import select.selectToggle

@Composable
internal fun BasketSelectToggle(
    data: BasketSubscriptionData,
    isEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    // This may be null; then every callback below does nothing.
    val basketHost = LocalBasketHostState.current

    selectToggle(
        store = data.price,
        title = data.title,
        description = data.subtitle,
        checked = data.isAddedToBasket,
        isEnabled = isEnabled,
        onCheckedChanged = {
            when (it) {
                // The toggle's checked value comes from data.isAddedToBasket, so a tap only asks
                // the host to add or remove the subscription.
                true -> basketHost?.addSubscription(data)
                else -> basketHost?.removeSubscription(data)
            }
        },
        onInfoButtonClick = { basketHost?.sendEvent(BasketEvent.SelectInfo) },
        modifier = modifier
    )
}
