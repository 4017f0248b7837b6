/*
 * An energy label: its efficiency class plus the label's own colour int, kept separate from the
 * class text colour.
 */
package product.energy

import androidx.annotation.ColorInt

data class EnergyLabel(
    val efficiencyClass: EfficiencyClass,
    @ColorInt val color: Int
)
