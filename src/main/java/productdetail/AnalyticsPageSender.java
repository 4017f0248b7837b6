/*
 * Suspending sender that takes a ProductIdentifier and an M2PageRequest and returns Object through
 * a Continuation.
 */
package productdetail;

import com.evsazo.shop.analytics.m2.network.request.M2PageRequest;

import kotlin.coroutines.Continuation;

public interface AnalyticsPageSender {

    Object sendPage(ProductIdentifier identifier, M2PageRequest request, Continuation continuation);
}
