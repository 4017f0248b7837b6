package analytics.factory

import retrofit2.Retrofit

/**
 * Factory responsible for creating [ConsentApi] instances bound to a specific [Retrofit].
 */
internal object ConsentApiFactory {
    /**
     * The result uses the given Retrofit's base URL, client and converters.
     */
    fun createConsentApi(retrofit: Retrofit): ConsentApi = retrofit.create(ConsentApi::class.java)
}
