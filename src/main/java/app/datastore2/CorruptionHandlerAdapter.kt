package app.datastore2

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

// Answers a corruption with the data produced by produceNewData.
internal class CorruptionHandlerAdapter<T>(
    private val produceNewData: (CorruptionException) -> T,
) : CorruptionHandler<T> {
    /**
     * DataStore uses the returned value in place of the corrupt data. An exception from
     * produceNewData propagates out.
     */
    override suspend fun handleCorruption(ex: CorruptionException): T {
        return produceNewData(ex)
    }
}
