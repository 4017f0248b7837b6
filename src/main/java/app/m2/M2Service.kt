package app.m2

import client.ClientData
import com.evsazo.shop.analytics.m2.network.request.AsyncRenderRequest
import com.evsazo.shop.analytics.m2.network.request.M2ClickMeasurementRequest
import com.evsazo.shop.analytics.m2.network.request.M2ViewMeasurementsRequest

/**
 * The M2 measurement endpoints, made by Retrofit in M2Analytics.initialize. No file names their
 * paths, so the methods carry no HTTP annotations and a send fails (its callers log the failure).
 */
interface M2Service {
    suspend fun sendAsyncRender(clientData: ClientData, request: AsyncRenderRequest)

    suspend fun send(clientData: ClientData, request: M2ViewMeasurementsRequest)

    suspend fun postClickMeasurement(clientData: ClientData, request: M2ClickMeasurementRequest)

    suspend fun send(requests: List<MeasurementRequest>)
}
