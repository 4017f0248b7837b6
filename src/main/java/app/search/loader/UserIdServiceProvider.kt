/*
 * Builds the UserIdService implementation from a supplied Retrofit instance; the class holds no
 * state.
 */
package app.search.loader

import retrofit2.Retrofit

internal abstract class UserIdServiceProvider {

    companion object {
        fun createService(retrofit: Retrofit): UserIdService =
            retrofit.create(UserIdService::class.java)
    }
}
