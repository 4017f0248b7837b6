/*
 * Pairs a product's select block with whether its toggle is checked.
 */
package selectblock

import app.selectblock.SelectBlock

data class SelectBlockViewData(val selectBlock: SelectBlock, val isChecked: Boolean)
