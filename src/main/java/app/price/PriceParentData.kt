/*
 * Attaches a vertical offset to a layout child, replacing any parent data it carried.
 */
package app.price

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

internal data class PriceParentData(val yOffset: Int) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?) = this@PriceParentData
}
