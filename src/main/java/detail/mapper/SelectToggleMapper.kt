package detail.mapper

import app.select.SelectData
import app.selectblock.SelectBlock
import app.selectblock.SelectBlockState
import com.evsazo.shop.product.detail.data.select.SelectToggleBlockResponse
import com.evsazo.shop.product.detail.data.select.SelectToggleStateBlock

/**
 * The on state maps to toToggleState and the off state to fromToggleState.
 */
fun SelectToggleBlockResponse.toSelectBlock(selectData: SelectData) = SelectBlock(
    toToggleState = selectToggleOn.toToggleState(),
    fromToggleState = selectToggleOff.toToggleState(),
    infoLabel = infoLabel,
    price = selectData.price,
    trialAvailable = selectData.isTrialAvailable
)

private fun SelectToggleStateBlock.toToggleState(): SelectBlockState {
    // selectChoice is null if tracking, its map or the key is missing.
    return SelectBlockState(title = title, subtitle = subtitle, selectChoice = omnitureTracking?.contextDataMap?.get("selectChoice"))
}
