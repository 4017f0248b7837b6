/*
 * Maps a product's select block and the user's select state to a toggle view state, or to null
 * when there is no block or the user is already subscribed. Only IN_BASKET marks the toggle
 * checked and picks the block's enabled texts; every other state uses the disabled texts.
 */
package selectblock

import app.selectblock.SelectBlock
import resources.StringRes
import select.SelectState
import text.FormattedText
import ui.state.SelectBlockViewState

class SelectBlockMapper {

    fun toSelectBlockState(
        productSelectBlock: SelectBlock?,
        selectState: SelectState,
        onToggleSelectBlock: (Boolean, String?) -> Unit,
        onSelectInfoClick: () -> Unit,
    ): SelectBlockViewState? {
        return when {
            // Any state other than SUBSCRIBED, combined with a present block, yields a view state.
            productSelectBlock != null && selectState != SelectState.SUBSCRIBED -> {
                return buildSelectBlock(productSelectBlock, onToggleSelectBlock, onSelectInfoClick, selectState)
            }
            else -> null
        }
    }

    private fun buildSelectBlock(
        productSelectBlock: SelectBlock,
        onToggleSelectBlock: (Boolean, String?) -> Unit,
        onInfoClick: () -> Unit,
        selectState: SelectState,
    ): SelectBlockViewState {

        val selectCheckoutState = selectState == SelectState.IN_BASKET
        val (title, subtitle, selectChoice) =
            if (selectCheckoutState) productSelectBlock.enabledState else productSelectBlock.disabledState

        val trialString =
            if (productSelectBlock.isTrialAvailable) {
                // Formats the block's price into the trial string resource; null lets the title
                // resolver fall back to the subtitle.
                FormattedText.Formatted(StringRes.select_trial_price, productSelectBlock.price)
            } else {
                null
            }

        val onToggleSelect = SelectBlockViewState.OnToggleSelect(
            isChecked = selectCheckoutState,
            selectChoice = selectChoice,
            onToggleSelect = onToggleSelectBlock
        )

        return SelectBlockViewState(title, subtitle, trialString, productSelectBlock.infoLabel, selectCheckoutState, onToggleSelect, onInfoClick)
    }
}
