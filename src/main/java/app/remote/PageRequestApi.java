/*
 * Exposes getTransport and a suspending fetchPage that takes a URL and an M2PageRequest and
 * delivers its result through the Continuation.
 */
package app.remote;

import com.evsazo.shop.analytics.m2.network.request.M2PageRequest;

import kotlin.coroutines.Continuation;

import pl0.g_2;

public interface PageRequestApi {

    g_2 getTransport();

    Object fetchPage(String url, M2PageRequest request, Continuation continuation);
}
