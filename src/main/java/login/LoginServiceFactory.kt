/*
 * Builds the LoginService implementation from an already configured Retrofit instance.
 */
package login

import retrofit2.Retrofit

object LoginServiceFactory {
    fun createLoginService(
        retrofit: Retrofit
    ): LoginService {
        return retrofit.create(LoginService::class.java)
    }
}
