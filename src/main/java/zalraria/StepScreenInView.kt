/*
 * Calls back when a step screen is in view, meaning the host lifecycle is at least RESUMED.
 * collectState mirrors lifecycle state into Compose state through an observer that
 * ObserverDisposable removes.
 */
package zalraria

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
private fun Lifecycle.collectState(): Lifecycle.State {
    var state by remember { mutableStateOf(currentState) }
    DisposableEffect(this) {
        val observer = LifecycleEventObserver { _, _ -> state = currentState }
        addObserver(observer)
        ObserverDisposable(this@collectState, observer)
    }
    return state
}

fun Modifier.onStepScreenInView(onInView: () -> Unit) = composed {
    val inView = LocalLifecycleOwner.current.lifecycle.collectState().isAtLeast(Lifecycle.State.RESUMED)
    LaunchedEffect(inView) {
        // The effect restarts whenever the flag flips, so each return to RESUMED calls onInView
        // again, while leaving it does nothing.
        if (inView) onInView()
    }
    this
}
