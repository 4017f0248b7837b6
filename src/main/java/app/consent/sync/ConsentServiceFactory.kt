package app.consent.sync

import retrofit2.Retrofit

/** Factory for creating consent API services. */
internal abstract class ConsentServiceFactory {
  companion object {
    /**
     * The base URL, client and converters all come from the given Retrofit instance.
     */
    fun createService(retrofit: Retrofit): ConsentApi {
      return retrofit.create(ConsentApi::class.java)
    }
  }
}
