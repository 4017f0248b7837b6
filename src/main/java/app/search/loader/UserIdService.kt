/*
 * Retrofit endpoint that returns the push-notification user ID response from a suspending call.
 */
package app.search.loader

import com.evsazo.shop.push.airship.userid.AirshipUserIdResponse
import retrofit2.http.GET

internal interface UserIdService {
    @GET("/app/v2/push-notifications-user-id")
    suspend fun fetchUserId(): AirshipUserIdResponse
}
