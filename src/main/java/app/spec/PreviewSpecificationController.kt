/*
 * Builds a fixed SpecificationState from a Specification once, at construction, and exposes it as
 * a MutableStateFlow. Its click and close callbacks do nothing.
 */
package app.spec

import kotlinx.coroutines.flow.MutableStateFlow
import product.specification.Specification
import tooltip2.TooltipState

class PreviewSpecificationController(
    specification: Specification,
) : StateHolder {
    override val state: MutableStateFlow<SpecificationState> = run {
        val name = specification.name
        val onTappedTooltip: () -> Unit = {
        }
        // A tooltip state exists only when the specification has a tooltip, and it starts visible.
        MutableStateFlow(
            SpecificationState(
                name = name,
                onInfoClick = {},
                tooltip = specification.tooltip?.let { tooltip ->
                    TooltipState(
                        description = tooltip.description,
                        isVisible = true,
                        onClose = onTappedTooltip,
                        title = tooltip.title,
                    )
                },
                value = specification.value,
            )
        )
    }
}
