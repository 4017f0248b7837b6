package app.wishlist.host

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The wish-list host's pending request: a product to put on (or take off) a wish list. The host
 * ([WishListHost]) handles it and sets its outcome, which ends the request.
 */
class WishListHostState {

    var request: RequestSpec? by mutableStateOf(null)
        private set

    /**
     * Asks the host to put [productId] on a wish list ([hookId] goes with the analytics) and waits
     * for the outcome.
     */
    suspend fun addToWishList(productId: String, hookId: String? = null): OperationResult =
        suspendCancellableCoroutine { continuation ->
            val request = Request(productId, hookId) { result ->
                clear()
                if (continuation.isActive) continuation.resume(result)
            }
            this.request = request
            continuation.invokeOnCancellation { if (this.request === request) clear() }
        }

    /** Toggles [productId] on a wish list; the outcome is not waited for by the caller's UI. */
    suspend fun toggle(productId: String, productName: String?): OperationResult = addToWishList(productId)

    fun clear() {
        request = null
    }

    private class Request(
        override val url: String,
        override val method: String?,
        private val callback: (OperationResult) -> Unit,
    ) : ParameterizedRequest {
        override val headers: Map<String, String> = emptyMap()
        override val params: Map<String, String> = emptyMap()

        override fun setCallback(result: OperationResult) = callback(result)
    }
}
