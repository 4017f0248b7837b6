package apikey

import app.util2.StringSupplier
import com.evsazo.shop.apikey.ApiKeyResponse
import java.io.IOException
import java.time.Clock
import java.time.Instant
import java.time.temporal.ChronoUnit
import logging.Logger
import retrofit2.HttpException

/**
 * Fetches and caches API keys from the server, re-requesting them when expired.
 *
 * <p>This class provides no guarantees that it will return an API key (e.g. when no network
 * connection is available) and is thread-safe.</p>
 */
class CachedApiKeyProvider(
    private val appSecretProvider: StringSupplier,
    private val apiKeyService: ApiKeyService,
    private var clock: Clock,
) : ApiKeyStore {
    // The last API key received from the server
    private var cachedKey: String? = null

    // The timestamp of the key stored in `cachedKey`
    private var keyTimestamp: Instant = Instant.MIN

    override fun getApiKey() = currentKey()
    override fun clearKey() = storeKey(null)

    /**
     * Synchronized so concurrent callers wait on one in-flight fetch instead of each calling the
     * server.
     */
    @Synchronized
    private fun currentKey(): String? {
        val key = cachedKey
        // A key is reused for less than one hour after it was stored. At exactly one hour, or when
        // no key is cached, a blocking fetch runs. For example, a key stored at t is refetched
        // from t+1h.
        return if (key == null || !clock.instant().isBefore(keyTimestamp.plus(1, ChronoUnit.HOURS))) {
            fetchKey()
        } else {
            key
        }
    }

    private fun fetchKey(): String? {
        return try {
            val response = apiKeyService.fetchApiKey(appSecretProvider.get()).execute()
            val newKey = response.body()?.key
            if (newKey != null) {
                storeKey(newKey)
            } else {
                // A missing body or key leaves the cache untouched. This call returns null and the
                // next call retries.
                Logger.warn(HttpException(response), "Failed to request API key: invalid response")
            }
            newKey
        } catch (e: IOException) {
            Logger.error(e, "Failed to request API key: network error")
            null
        }
    }

    /**
     * clearKey passes null here, which forces a fetch on the next call.
     */
    @Synchronized
    private fun storeKey(key: String?) {
        cachedKey = key
        keyTimestamp = clock.instant()
    }
}
