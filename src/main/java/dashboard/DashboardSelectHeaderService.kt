/*
 * Declares the suspending GET request that fetches the dashboard select header response.
 */
package dashboard

import retrofit2.http.GET
import com.evsazo.shop.overview.data.SelectHeaderResponse

interface DashboardSelectHeaderService {

    @GET("app/v2/dashboard/select-header")
    suspend fun fetchSelectHeader(): SelectHeaderResponse
}
