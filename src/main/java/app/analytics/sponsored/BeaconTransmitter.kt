package app.analytics.sponsored

import app.analytics.queue.MeasurementQueue
import app.coroutines.AppDispatchers
import logging.Logger
import com.evsazo.shop.analytics.transmitter.BasicFilter
import java.io.IOException
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class BeaconTransmitter(
    queue: MeasurementQueue,
    private val service: BeaconApi,
) : BasicFilter<SponsoredMeasurement>(queue) {

    /**
     * Runs on the IO dispatcher. Only IOException is caught; any other exception from the mapping
     * or the call reaches the caller.
     */
    override suspend fun sendBeacon(measurement: SponsoredMeasurement): BasicFilter.TransmitResult = withContext(AppDispatchers.io()) {
        try {
            val beaconRequest = BeaconRequestMapper.toBeaconRequest(measurement)
            val response = when (measurement.type) {
                SponsoredMeasurement.MeasurementType.IMPRESSION -> service.sendImpressions(beaconRequest)
                SponsoredMeasurement.MeasurementType.CLICK -> service.sendClick(beaconRequest)
            }

            // A non-2xx status gives ERROR without throwing. The HttpException is built only to
            // carry the response into the log.
            if (response.isSuccessful) {
                Logger.info("Successfully sent measurement")
                BasicFilter.TransmitResult.SUCCESS
            } else {
                Logger.error(HttpException(response), "Failed to send M2 measurement: unexpected response")
                BasicFilter.TransmitResult.ERROR
            }
        } catch (e: IOException) {
            Logger.error(e, "Failed to send measurement: network error")
            BasicFilter.TransmitResult.ERROR
        }
    }
}
