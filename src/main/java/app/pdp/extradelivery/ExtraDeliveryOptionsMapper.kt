package app.pdp.extradelivery

import delivery.extras.ExtraDeliveryOptions
import delivery.extras.ExtraDeliveryOptionsVariants
import section.SectionState
import selectstate.SelectState
import ui.state.ExtraDeliveryOptionsState

class ExtraDeliveryOptionsMapper {
    /**
     * Returns null when the variant for the current state is absent, so no section is built.
     */
    fun create(
        extraDeliveryOptions: ExtraDeliveryOptionsVariants,
        selectState: SelectState,
        onExtraDeliveryOptionsClick: (ExtraDeliveryOptions) -> Unit,
    ) = when (selectState) {
        // Subscribed and in-basket items show selectOptions; every other state shows
        // defaultOptions.
        SelectState.SUBSCRIBED,
        SelectState.IN_BASKET -> {
            extraDeliveryOptions.selectOptions?.let {
                createItem(it, onExtraDeliveryOptionsClick)
            }
        }

        else -> {
            extraDeliveryOptions.defaultOptions?.let {
                createItem(it, onExtraDeliveryOptionsClick)
            }
        }
    }


    private fun createItem(
        options: ExtraDeliveryOptions,
        onExtraDeliveryOptionsClick: (ExtraDeliveryOptions) -> Unit,
    ): ExtraDeliveryOptionsState {
        return ExtraDeliveryOptionsState(
            sectionState = SectionState(title = options.title),
            onExtraDeliveryOptionsClick = ExtraDeliveryOptionsState.OnExtraDeliveryOptionsClick(
                options = options,
                action = onExtraDeliveryOptionsClick,
            ),
        )
    }
}
