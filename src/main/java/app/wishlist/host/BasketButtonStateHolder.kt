package app.wishlist.host

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CompletableDeferred

/**
 * The state of a [WishListHost]: the request being handled, if any. A wish-list icon submits a
 * request and waits for its result; the host loads the sheet or toggles directly and reports the
 * result, which ends the request.
 */
class BasketButtonStateHolder {

    var request: RequestSpec? by mutableStateOf(null)
        private set

    suspend fun submit(
        productId: String,
        variantId: String?,
        attributes: Map<String, String>,
        extras: Map<String, String>,
    ): OperationResult {
        val result = CompletableDeferred<OperationResult>()
        val request = Request(productId, variantId, attributes, extras, result)
        this.request = request
        return try {
            result.await()
        } finally {
            if (this.request === request) clear()
        }
    }

    /**
     * Asks the host to put [productId] on a wish list ([hookId] goes with the analytics) and waits
     * for the outcome.
     */
    suspend fun addToWishList(productId: String, hookId: String? = null): OperationResult =
        submit(productId, hookId, emptyMap(), emptyMap())

    suspend fun toggle(productId: String, productName: String?) {
        submit(productId, null, emptyMap(), emptyMap())
    }

    fun clear() {
        request = null
    }

    private class Request(
        override val productId: String,
        override val variantId: String?,
        override val attributes: Map<String, String>,
        override val extras: Map<String, String>,
        private val result: CompletableDeferred<OperationResult>,
    ) : ParameterizedRequest {
        override fun setCallback(result: OperationResult) {
            this.result.complete(result)
        }
    }
}
