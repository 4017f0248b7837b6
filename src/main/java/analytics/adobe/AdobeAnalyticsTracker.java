/*
 * Declares a coroutine-style tracking call that takes a payload, an event name and three callbacks
 * for Boolean, Integer and String values, and finishes through the Continuation.
 */
package analytics.adobe;

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AdobeAnalyticsTracker {
    Object track(AdobeAnalyticsPayload payload, String eventName, Function1<? super Boolean, Unit> firstHandler,
            Function1<? super Integer, Unit> secondHandler, Function1<? super String, Unit> thirdHandler,
            Continuation<? super Unit> continuation);
}
