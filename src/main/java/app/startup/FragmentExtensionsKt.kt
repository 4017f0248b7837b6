/*
 * Small helpers for fragment transactions and back navigation.
 */
package app.startup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import animation.AnimationResources

/**
 * Returns null after onSaveInstanceState, so callers skip commits that would throw
 * IllegalStateException.
 */
fun FragmentManager.beginTransactionIfAlive() =
    if (isStateSaved) null else beginTransaction()

fun Fragment.dispatchFragmentBackPress() {
    // Does nothing when the fragment is detached and has no activity.
    activity?.dispatchBackPress()
}

fun FragmentTransaction.withAnimations() = apply {
    setCustomAnimations(
        AnimationResources.enter,
        AnimationResources.exit,
        AnimationResources.popEnter,
        AnimationResources.popExit
    )
}
