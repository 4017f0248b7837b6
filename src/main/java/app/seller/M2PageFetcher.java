/*
 * Fetches an M2 page for a seller as a compiled Kotlin suspend call that takes a Continuation.
 */
package app.seller;

import com.evsazo.shop.analytics.m2.network.request.M2PageRequest;
import kotlin.coroutines.Continuation;

public interface M2PageFetcher {
    Object fetch(final M2PageRequest m2PageRequest, final SellerDetailsId sellerDetailsId, final Continuation continuation);
}
