/*
 * Pairs a block index with its regular BundleState.
 */
package app.elmero

import ui.state.BundleState

data class ElmeRoBlockState(val index: Int, val regularMelbeRaState: BundleState.Regular)
