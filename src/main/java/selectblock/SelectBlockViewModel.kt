package selectblock

import com.evsazo.shop.pdp.PdpAction
import kotlinx.coroutines.flow.SharedFlow

/**
 * The Select membership block of the product page: the membership toggle (add to or remove from
 * the basket) and the info popup.
 */
interface SelectBlockViewModel {
    val eventsFlow: SharedFlow<ProductDetailsLoadState>
    val actionsFlow: SharedFlow<PdpAction>

    fun dispose()

    fun onSelectToggled(checked: Boolean, selectChoice: String?)

    fun onStart()
}
