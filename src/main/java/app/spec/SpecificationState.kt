/*
 * Immutable snapshot of one specification row; tooltip is null when the specification has none.
 */
package app.spec

import tooltip2.TooltipState

data class SpecificationState(
    val name: String,
    val onInfoClick: () -> Unit,
    val tooltip: TooltipState?,
    val value: String,
)
