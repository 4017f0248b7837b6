package app.tracking

import androidx.compose.ui.Modifier
import app.analytics.sponsored.SponsoredProductTracking
import app.tooling.withDelayedAction
import logging.Logger

/**
 * Notes a sponsored product's impression once half of the element has been on screen; an element
 * without sponsored tracking is left as it is.
 */
fun Modifier.trackImpression(tracking: SponsoredProductTracking?): Modifier =
    if (tracking == null) this
    else withDelayedAction(minFraction = 0.5f) {
        Logger.debug("Sponsored product %s in view", tracking.productId)
    }
