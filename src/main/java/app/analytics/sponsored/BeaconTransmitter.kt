/*
 * Sends sponsored-ad measurements taken from a queue to a beacon service and reports each attempt
 * to the QueueTransmitter base class as SUCCESS or ERROR. Each item is converted to a beacon
 * request and sent to the impression or click endpoint on the IO dispatcher.
 */
package app.analytics.sponsored

import queue.MeasurementQueue
import dispatchers.AppDispatchers
import logging.Logger
import com.evsazo.shop.analytics.transmitter.QueueTransmitter
import java.io.IOException
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class BeaconTransmitter(
    queue: MeasurementQueue,
    private val service: BeaconApi,
) : QueueTransmitter(queue) {

    override suspend fun process(item: Any): QueueTransmitter.TransmitterResult = withContext(AppDispatchers.io()) {
        // The cast sits outside the try, so a queue item that is not a SponsoredMeasurement throws
        // instead of yielding ERROR.
        val measurement = item as SponsoredMeasurement
        try {
            val beaconRequest = measurement.toBeaconRequest()
            // The when has no else branch, so a new MeasurementType only compiles once it is given
            // an endpoint here.
            val response = when (measurement.type) {
                SponsoredMeasurement.MeasurementType.IMPRESSION -> service.sendImpressions(beaconRequest)
                SponsoredMeasurement.MeasurementType.CLICK -> service.sendClick(beaconRequest)
            }

            if (response.isSuccessful) {
                Logger.info("Successfully sent measurement")
                QueueTransmitter.TransmitterResult.SUCCESS
            } else {
                Logger.error(HttpException(response), "Failed to send M2 measurement: unexpected response")
                QueueTransmitter.TransmitterResult.ERROR
            }
        } catch (e: IOException) {
            Logger.error(e, "Failed to send measurement: network error")
            QueueTransmitter.TransmitterResult.ERROR
        }
    }
}
