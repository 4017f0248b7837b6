/*
 * Collects view measurements in memory and sends them in batches to M2Service from a periodic
 * coroutine. recordView appends a timestamped entry. start launches the loop, which on every
 * interval takes everything recorded so far and clears the buffer. It then sends that batch with
 * client data built from the installation ID.
 */
package app.m2views

import com.evsazo.shop.analytics.m2.network.request.M2ViewMeasurementRequest
import com.evsazo.shop.analytics.m2.network.request.M2ViewMeasurementsRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.coroutines2.SuspendingLoader
import analytics.m2.M2Analytics
import app.m2.M2Service
import client.ClientData
import logging.Logger
import java.time.Instant

internal class ViewMeasurementBuffer {

    /**
     * Holds the running loop so that start can refuse to launch a second one.
     */
    private var dispatchJob: Job? = null
    private val pendingViews = mutableListOf<M2ViewMeasurementRequest>()

    fun start(
        m2Service: M2Service,
        applicationScope: CoroutineScope,
        backgroundDispatcher: CoroutineDispatcher,
        installationIdProvider: SuspendingLoader,
        delay: Long
    ) {
        if (!M2Analytics.isEnabled()) {
            return
        }
        Logger.debug("Starting dispatcher")
        // Only an active job blocks a restart, and a completed or cancelled one is replaced by a
        // new launch.
        if (dispatchJob?.isActive == true) {
            Logger.warn("M2 Dispatcher already running")
            return
        }
        dispatchJob = applicationScope.launch {
            while (isActive) {
                // The interval is in milliseconds, as kotlinx.coroutines.delay expects, so the
                // first batch goes out only after one full interval.
                delay(delay)
                sendViews(m2Service, backgroundDispatcher, installationIdProvider)
            }
        }
    }

    private suspend fun sendViews(m2Service: M2Service, backgroundDispatcher: CoroutineDispatcher, installationIdProvider: SuspendingLoader) {
        // The snapshot is taken and the buffer cleared before sending, so views recorded during a
        // send wait for the next round. A failed send is only logged, and its views are not put
        // back.
        val views = pendingViews.toList()
        pendingViews.clear()
        if (views.isNotEmpty()) {
            Logger.debug("Sending M2 views $views")
            withContext(backgroundDispatcher) {
                runCatching {
                    val installationId = installationIdProvider.save() as String
                    val clientData = ClientData(installationId, installationId)
                    val request = M2ViewMeasurementsRequest(sendTimestamp = Instant.now(), measurements = views)
                    m2Service.send(clientData, request)
                }.onFailure { exception ->
                    Logger.error(exception, "Unable to send M2 view measurements")
                }
            }
        }
    }

    fun recordView(id: String) {
        val now = Instant.now()
        pendingViews.add(M2ViewMeasurementRequest(id, now))
    }
}
