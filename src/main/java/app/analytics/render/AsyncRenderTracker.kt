package app.analytics.render

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.coroutines2.SuspendingLoader
import dispatchers.AppDispatchers
import logging.Logger
import client.ClientData
import app.m2.M2Service
import com.evsazo.shop.analytics.m2.network.request.AsyncRenderMeasurement
import com.evsazo.shop.analytics.m2.network.request.AsyncRenderRequest
import java.time.Instant

class AsyncRenderTracker(
    private val m2Service: M2Service,
    private val installationIdProvider: SuspendingLoader,
    private val scope: CoroutineScope
) {
    /**
     * Sends an async render measurement to the analytics backend, launched in [scope].
     *
     * @param timestamp The timestamp of the measurement
     * @param id The identifier for the measurement
     * @param type The type of the measurement
     * @param data Data to associate with the measurement
     */
    fun sendMeasurement(
        timestamp: Instant,
        id: String,
        type: String,
        data: Map<String, Any?>
    ) {
        // Returns at once and the send runs later in scope, so the caller never waits on it.
        scope.launch {
            withContext(AppDispatchers.background()) {
                try {
                    val installationId = installationIdProvider.save() as String

                    // The same installation id fills both analytics and device id.
                    val clientData = ClientData(
                        anonymousId = installationId,
                        clientId = installationId
                    )
                    // The request and its single measurement share one timestamp, so both carry
                    // the caller's instant.
                    val request = AsyncRenderRequest(
                        sendTimestamp = timestamp,
                        measurements = listOf(
                            AsyncRenderMeasurement(
                                id = id,
                                timestamp = timestamp,
                                type = type,
                                data = data
                            )
                        )
                    )

                    // Any Exception thrown here is logged below, so a failed send never reaches
                    // the caller.
                    m2Service.sendAsyncRender(clientData, request)
                } catch (e: Exception) {
                    // Failures are logged, not propagated
                    Logger.instance.error(e, "Error sending async render measurement")
                }
            }
        }
    }
}
