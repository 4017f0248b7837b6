/*
 * With a tracking id and M2 analytics enabled, adds a delayed action (fraction 0.5, 1000 ms) that
 * clears that id's render; otherwise returns the modifier unchanged.
 */
package app.ui.animation

import analytics.m2.M2Analytics
import androidx.compose.ui.Modifier
import app.tooling.withDelayedAction

fun Modifier.fadeIfTracked(trackingId: String?): Modifier {
    if (trackingId != null && M2Analytics.isEnabled()) {
        return withDelayedAction(
            minFraction = 0.5f,
            delayMillis = 1_000,
            onVisible = { M2Analytics.clearRender(trackingId) }
        )
    }

    return this
}
