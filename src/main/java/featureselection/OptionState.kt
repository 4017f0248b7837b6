/*
 * Pairs one option row's display data with the action to run when it is tapped; the empty
 * companion object allows companion extensions on OptionState.
 */
package featureselection

import inputselect.InputSelectState

data class OptionState(
    val item: InputSelectState,
    val onClick: () -> Unit
) {
    companion object
}
