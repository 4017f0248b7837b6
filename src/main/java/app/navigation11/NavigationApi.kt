package app.navigation11

import annotations.f_2
import annotations.t_2
import com.evsazo.shop.category.data.NavigationResponse

interface NavigationApi {

    /**
     * Levels are sent as one comma-separated string, such as "1,2".
     */
    @f_2("/app/v1/navigation")
    suspend fun fetchNavigation(
        @t_2("id") id: Long,
        @t_2("levels") levels: String
    ): NavigationResponse

}
