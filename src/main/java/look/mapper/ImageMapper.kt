/*
 * Converts image responses into LookImage values by copying the URL and resolving the orientation
 * text to an enum constant.
 */
package look.mapper

import com.evsazo.shop.shopdelook.details.data.response.LookImageResponse
import look.domain.LookImage

internal class ImageMapper {
    /**
     * When no constant name matches, this gives null rather than throwing.
     */
    private fun toOrientation(s: String): LookImage.Orientation? =
        LookImage.Orientation.values().find { it.name.equals(s, ignoreCase = true) }

    fun mapImage(response: LookImageResponse) =
        LookImage(response.url, toOrientation(response.orientation))
}
