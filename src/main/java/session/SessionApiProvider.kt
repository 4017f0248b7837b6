/*
 * Builds the SessionApi implementation from the Retrofit instance it is given.
 */
package session

import retrofit2.Retrofit
import retrofit2.create

object SessionApiProvider {
    fun createApi(retrofit: Retrofit): SessionApi = retrofit.create()
}
