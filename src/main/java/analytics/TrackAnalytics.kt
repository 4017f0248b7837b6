package analytics

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.analytics2.M2Analytics
import app.tooling.withDelayedAction

/**
 * Reports an element's M2 render once it is composed and its view once half of it is on screen;
 * without analytics the modifier is left as it is.
 */
fun Modifier.trackAnalytics(analytics: M2Analytics?): Modifier =
    if (analytics == null) this
    else composed {
        val current = rememberUpdatedState(analytics)
        LaunchedEffect(Unit) { current.value.onRender() }
        withDelayedAction(minFraction = 0.5f) { current.value.onInView() }
    }
