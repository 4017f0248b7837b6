/*
 * Supplies the analytics TellerLogger through a single static create call on the companion.
 */
package app.analytics

import analytics.ConversionTracker
import analytics.noop.FirebaseEventAdapter
import analytics.noop.NoOpAnalyticsListenerFactory
import android.content.Context
import app.analytics.adobe.AdobeAnalyticsActionAdapter
import app.analytics.adobe.AdobeAnalyticsStateAdapter
import app.analytics.airship.AirshipScreenViewAdapter
import app.analytics.m2.M2EventAdapter
import app.analytics.m2.M2RenderAdapter
import app.logging.teller.TellerLogger

/**
 * Cannot be instantiated; callers reach it only through the companion's create.
 */
abstract class AnalyticsFactory {
    companion object {
        /**
         * Builds the logger by passing only the context to
         * NoOpAnalyticsListenerFactory.createListener, while callers still supply one adapter for
         * each of Adobe, AppsFlyer, Firebase, Airship and M2.
         */
        fun create(
            context: Context,
            adobeAnalyticsActionAdapter: AdobeAnalyticsActionAdapter,
            adobeAnalyticsStateAdapter: AdobeAnalyticsStateAdapter,
            appsFlyerEventAdapter: ConversionTracker,
            firebaseEventAdapter: FirebaseEventAdapter,
            airshipScreenViewAdapter: AirshipScreenViewAdapter,
            m2RenderAdapter: M2RenderAdapter,
            m2EventAdapter: M2EventAdapter
        ): TellerLogger = NoOpAnalyticsListenerFactory.createListener(context)
    }
}
