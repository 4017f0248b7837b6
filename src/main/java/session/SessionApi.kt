/*
 * Retrofit declarations for two session calls: logout, a POST keyed by the shopping-session header
 * with no body result, and fetchSession, a GET keyed by the application-session header.
 */
package session

import com.evsazo.shop.session.remote.SessionResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface SessionApi {
    @POST("/app/accounts/v2/logout")
    fun logout(
        @Header("X-Bol-Shopping-Session-Id") bolShoppingSessionId: String,
    ): Completable

    @GET("/app/accounts/v1/sessions")
    fun fetchSession(
        @Header("X-M2-Application-Session-Id") applicationSessionId: String,
    ): Single<SessionResponse>
}
