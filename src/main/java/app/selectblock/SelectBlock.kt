/*
 * Enabled and disabled texts, label, price and trial flag of a select block.
 */
package app.selectblock

data class SelectBlock(
    val enabledState: SelectBlockState,
    val disabledState: SelectBlockState,
    val infoLabel: String,
    val price: String,
    val isTrialAvailable: Boolean
)
