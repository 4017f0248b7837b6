/*
 * Holds an energy efficiency class's text together with the colour int that text is drawn in.
 */
package product.energy

import androidx.annotation.ColorInt

data class EfficiencyClass(
    val text: String,
    @ColorInt val color: Int
)
