/*
 * Suspending page source: loadPage takes a request, a page number and a page size, and load takes
 * no arguments; each returns Object through a Continuation.
 */
package app.page.data;

import com.evsazo.shop.analytics.m2.network.request.M2PageRequest;

import kotlin.coroutines.Continuation;

public interface CachedPageSource {

    Object loadPage(M2PageRequest M2PageRequest, int page,
                    int pageSize, Continuation continuation);

    Object load(Continuation continuation);
}
