/*
 * Retrofit declaration of the navigation endpoint, which takes a node id and a comma-separated
 * list of levels.
 */
package app.navigation11

import retrofit2.http.GET
import retrofit2.http.Query
import com.evsazo.shop.category.data.NavigationResponse

interface NavigationApi {

    @GET("/app/v1/navigation")
    suspend fun fetchNavigation(
        @Query("id") id: Long,
        @Query("levels") levels: String
    ): NavigationResponse

}
