/*
 * Maps a compatibility response to CompatibilityModel, where the response action becomes the
 * button text beside the title and description.
 */
package app.home

import app.deals.CompatibilityModel
import com.evsazo.shop.home.data.response.HomeCompatibilityResponse

class HomeCompatibilityMapper {
    fun map(response: HomeCompatibilityResponse) = CompatibilityModel(
        buttonText = response.data.action,
        title = response.data.title,
        description = response.data.description
    )
}
