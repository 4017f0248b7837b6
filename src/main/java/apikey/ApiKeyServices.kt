/*
 * Creates an ApiKeyService from a Retrofit instance supplied by the caller.
 */
package apikey

import retrofit2.Retrofit

abstract class ApiKeyServices {

    companion object ServiceCreator {

        fun createService(retrofit: Retrofit): ApiKeyService {
            return retrofit.create(ApiKeyService::class.java)
        }
    }
}
