/*
 * Models the purchase area as exactly three sealed subtypes, so a `when` over BundleState can
 * cover them all exhaustively. Each subtype carries an optional id, button state and optional info
 * sheet.
 */
package ui.state

import app.melbera.MultiBundleOption
import app.melbera.MultiBundleOptions
import app.ralbemex.BuyButtonState

sealed class BundleState : ViewState() {

    data class Regular(
        val m2Id: String?,
        val buttonState: BuyButtonState,
        val infoBottomSheetState: InfoBottomSheetState?
    ) : BundleState()

    /**
     * Option selection is reported through the callback and is not stored in this state.
     */
    data class MultiBundle(
        val m2Id: String?,
        val buttonState: BuyButtonState,
        val options: MultiBundleOptions,
        val onSelectMultiBundleOption: (MultiBundleOption) -> Unit,
        val infoBottomSheetState: InfoBottomSheetState?,
    ) : BundleState()

    /**
     * Unlike the subscription button, secondaryButtonState may be null.
     */
    data class Subscription(
        val m2Id: String?,
        val subscriptionButtonState: BuyButtonState,
        val secondaryButtonState: BuyButtonState?,
        val infoBottomSheetState: InfoBottomSheetState?
    ) : BundleState()

    data class InfoBottomSheetState(
        val label: String,
        val title: String,
        val description: String,
    )
}
