/*
 * Adds a borrowed-item subscription through the API and reports progress, success or an error
 * message through callbacks. Loading is switched on inside runCatching and off once the call
 * settles. If the coroutine has been cancelled, ensureActive rethrows before any callback runs
 * after the request. Analytics are sent only after a successful call.
 */
package analytics.adobe

import app.pdp.analytics.PdpAnalyticsTracker
import app.subscription.api.SubscriptionApi
import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.product.detail.data.subscription.AddSubscriptionRequest
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import tm.R

class SubscriptionAdder(
    private val pdpTracker: PdpAnalyticsTracker,
    private val subscriptionsService: SubscriptionApi,
    private val subscriptionErrorParser: SubscriptionErrorParser,
) : AdobeAnalyticsTracker {
    override suspend fun track(
        payload: AdobeAnalyticsPayload?,
        subscriptionId: String,
        onLoading: (Boolean) -> Unit,
        onSuccess: (Int) -> Unit,
        onError: (String) -> Unit,
    ) {
        runCatching {
            onLoading(true)
            subscriptionsService.addBorrowedItems(AddSubscriptionRequest(subscriptionId))
        }.also {
            // runCatching also catches cancellation, so rethrow it if the coroutine was cancelled
            coroutineContext.ensureActive()
            onLoading(false)
            // On success the caller gets a string resource id, not text, and the payload then goes
            // to the PDP tracker.
            if (it.isSuccess) {
                onSuccess(R.string.shared_lib_notification_title)
                pdpTracker.trackContextData(payload = payload)
            }
            // Any failure, including one thrown by onLoading(true) itself, is turned into text by
            // the parser before reaching onError.
            it.exceptionOrNull()?.let { onError(subscriptionErrorParser.parseErrorMessage(it)) }
        }
    }
}
