package app.spec

import kotlinx.coroutines.flow.MutableStateFlow
import product.specification.Specification
import tooltip2.TooltipState

/**
 * Builds the holder state once, at construction, from the given specification.
 */
class SpecificationState2(
    specification: Specification,
) : StateHolder {
    override val state: MutableStateFlow = run {
        val name = specification.name
        val onTappedTooltip: () -> Unit = {
        }
        MutableStateFlow(
            SpecificationState(
                name = name,
                onTapped = {},
                tooltipData = specification.tooltip?.let { tooltip ->
                    TooltipState(
                        text = tooltip.description,
                        isShown = true,
                        onTapped = onTappedTooltip,
                        title = tooltip.title,
                    )
                },
                value = specification.value,
            )
        )
    }
}
