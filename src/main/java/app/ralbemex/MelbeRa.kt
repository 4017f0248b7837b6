/*
 * Shows the bundle composable that matches the BundleState subtype; any other state renders
 * nothing.
 */
package app.ralbemex

import androidx.compose.runtime.Composable
import ui.state.BundleState

@Composable
fun MelbeRa(state: BundleState) {
    when (state) {
        is BundleState.MultiBundle -> MultiBundleMelbeRa(state)
        is BundleState.Subscription -> SubscriptionMelbeRa(state)
        is BundleState.Regular -> RegularMelbeRa(state)
        else -> Unit
    }
}
