/*
 * Turns a product's extra delivery option variants into row state. It picks the select or default
 * variant based on the item's SelectState and pairs it with the click handler. create returns null
 * when the chosen variant is absent, so callers must handle a missing row.
 */
package app.pdp.extradelivery

import delivery.extras.ExtraDeliveryOptions
import delivery.extras.ExtraDeliveryOptionsVariants
import section.SectionState
import select.SelectState
import ui.state.ExtraDeliveryOptionsState

class ExtraDeliveryOptionsMapper {
    fun create(
        extraDeliveryOptions: ExtraDeliveryOptionsVariants,
        selectState: SelectState,
        onExtraDeliveryOptionsClick: (ExtraDeliveryOptions) -> Unit,
    ) = when (selectState) {
        // Subscribed and in-basket items show the select options; every other state shows the
        // default ones.
        SelectState.SUBSCRIBED,
        SelectState.IN_BASKET -> {
            // There is no fallback between variants: IN_BASKET with a null select variant yields
            // null even when a default variant exists.
            extraDeliveryOptions.select?.let {
                createItem(it, onExtraDeliveryOptionsClick)
            }
        }

        else -> {
            extraDeliveryOptions.default?.let {
                createItem(it, onExtraDeliveryOptionsClick)
            }
        }
    }


    /**
     * The section shows only the title, but the click wrapper keeps the whole options object so
     * the handler receives it.
     */
    private fun createItem(
        options: ExtraDeliveryOptions,
        onExtraDeliveryOptionsClick: (ExtraDeliveryOptions) -> Unit,
    ): ExtraDeliveryOptionsState {
        return ExtraDeliveryOptionsState(
            sectionState = SectionState(title = options.title),
            onExtraDeliveryOptionsClick = ExtraDeliveryOptionsState.OnExtraDeliveryOptionsClick(
                options = options,
                onExtraDeliveryOptionsClick = onExtraDeliveryOptionsClick,
            ),
        )
    }
}
