package tracking

import androidx.compose.ui.Modifier
import app.analytics2.M2Analytics
import app.tooling.withDelayedAction

/**
 * Reports an element's M2 view once half of it is on screen; without analytics the modifier is
 * left as it is.
 */
fun Modifier.trackImpression(impression: M2Analytics?): Modifier =
    if (impression == null) this
    else withDelayedAction(minFraction = 0.5f) { impression.onInView() }
