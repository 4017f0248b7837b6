/*
 * Declares the same two suspending methods as CachedPageSource: a paged load by request, page and
 * pageSize, and a load with no arguments.
 */
package app.page.data;

import com.evsazo.shop.analytics.m2.network.request.M2PageRequest;

import kotlin.coroutines.Continuation;

public interface RemotePageSource {

    Object loadPage(M2PageRequest M2PageRequest, int page,
                    int pageSize, Continuation continuation);

    Object load(Continuation continuation);
}
