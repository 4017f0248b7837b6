/*
 * A contract for an event tracker: it switches analytics and ads on or off, reports consent,
 * records conversion events, flushes, and fetches state asynchronously through a continuation.
 */
package analytics;

import kotlin.coroutines.Continuation;

public interface EventTrackerApi {

    void setAnalyticsEnabled(boolean enabled);

    Object fetchState(Continuation continuation);

    boolean hasConsent();

    void setAdsEnabled(boolean enabled);

    void track(ConversionEvent conversionEvent);

    void flush();
}
