/*
 * Builds AuthTokenService from a given Retrofit instance through a companion function, so no
 * factory instance is needed.
 */
package app.auth3

import retrofit2.Retrofit

abstract class AuthTokenServiceFactory {

    companion object {
        fun createService(retrofit: Retrofit): AuthTokenService {
            return retrofit.create(AuthTokenService::class.java)
        }
    }
}
