/*
 * Holds the UI state of one specification and toggles its tooltip. Visibility lives in a
 * saved-state property backed by the view model, so it survives recreation. Each change is copied
 * into the state flow. Opening the tooltip also reports its click measurement.
 */
package app.spec

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import product.specification.Specification
import tooltip2.TooltipState

class SpecificationController(
    private val specification: Specification,
    private val viewModel: SpecificationViewModel,
) : StateHolder {

    /**
     * Keyed by the specification's hash code, so specifications with equal hash codes share one
     * flag.
     */
    private val tooltipVisible = viewModel.createTooltipVisibleStore(
        key = specification.hashCode().toString(),
        defaultValue = false,
    )

    private var isTooltipVisible: Boolean by tooltipVisible

    /**
     * Must come after the delegate declaration, because createState reads isTooltipVisible during
     * construction and so restores a tooltip that was saved as open.
     */
    private val stateFlow = MutableStateFlow(createState(specification))
    override val state: StateFlow<SpecificationState> = stateFlow

    private fun createState(
        specification: Specification,
    ): SpecificationState {
        return SpecificationState(
            name = specification.name,
            onInfoClick = ::onInfoClicked,
            tooltip = specification.tooltip?.run {
                TooltipState(
                    title = title,
                    description = description,
                    isVisible = isTooltipVisible,
                    onClose = ::onTooltipCloseClicked,
                )
            },
            value = specification.value,
        )
    }

    private fun trackInfoClick() {
        specification.tooltip?.run {
            viewModel.trackMeasurement(clickMeasurement)
        }
    }

    private fun updateState() {
        stateFlow.value = stateFlow.value.copy(
            tooltip = stateFlow.value.tooltip?.copy(isVisible = isTooltipVisible),
        )
    }

    fun onInfoClicked() {
        isTooltipVisible = !isTooltipVisible
        updateState()

        // Tracks only when the tooltip opens, not when it closes.
        if (isTooltipVisible) {
            trackInfoClick()
        }
    }

    fun onTooltipCloseClicked() {
        isTooltipVisible = false
        updateState()
    }
}
