/*
 * Declares the one suspending HTTP GET that fetches the current theme from the backend.
 */
package app.theme

import com.evsazo.shop.theme.ThemeResponse
import retrofit2.http.GET

interface ThemeApi {

    @GET("/app/v2/theme")
    suspend fun fetchTheme(): ThemeResponse
}
