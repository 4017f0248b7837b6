/*
 * Builds the Select toggle block from its response plus SelectData, which supplies price and trial
 * availability.
 */
package detail.mapper

import select.SelectData
import app.selectblock.SelectBlock
import app.selectblock.SelectBlockState
import com.evsazo.shop.product.detail.data.select.SelectToggleBlockResponse
import com.evsazo.shop.product.detail.data.select.SelectToggleStateBlock

/**
 * The on state maps to enabledState and the off state to disabledState.
 */
fun SelectToggleBlockResponse.toSelectBlock(selectData: SelectData) = SelectBlock(
    enabledState = selectToggleOn.toToggleState(),
    disabledState = selectToggleOff.toToggleState(),
    infoLabel = infoLabel,
    price = selectData.price,
    isTrialAvailable = selectData.isTrialAvailable
)

/**
 * selectChoice is null unless omnitureTracking, its contextDataMap and a "selectChoice" entry are
 * all present; title and subtitle pass through.
 */
private fun SelectToggleStateBlock.toToggleState(): SelectBlockState {
    return SelectBlockState(title = title, subtitle = subtitle, selectChoice = omnitureTracking?.contextDataMap?.get("selectChoice"))
}
