package app.cart

import com.evsazo.shop.push.airship.userstatus.TagGroupsResponse
import retrofit2.http.GET

/** Service to fetch the push notification tags */
interface TagGroupsService {

    /**
     * Fetches the push notification tag groups.
     */
    @GET("/app/v2/push-notifications-tags")
    suspend fun fetchTagGroups(): TagGroupsResponse
}
