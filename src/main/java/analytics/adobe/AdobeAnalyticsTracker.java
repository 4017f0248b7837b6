package analytics.adobe;

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface AdobeAnalyticsTracker {
    /**
     * Kotlin suspend function called from Java: pass a Continuation, and the returned Object may
     * be a suspension marker instead of a result.
     */
    Object track(AdobeAnalyticsPayload payload, String eventName, Function1 firstHandler, Function1 secondHandler, Function1 thirdHandler, Continuation continuation);
}
