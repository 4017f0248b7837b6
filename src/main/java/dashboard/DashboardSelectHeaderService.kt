package dashboard

import annotations.f_2
import com.evsazo.shop.overview.data.SelectHeaderResponse

interface DashboardSelectHeaderService {

    /**
     * Relative path, so the final address depends on the instance given to createService.
     */
    @f_2("app/v2/dashboard/select-header")
    suspend fun fetchSelectHeader(): SelectHeaderResponse
}
