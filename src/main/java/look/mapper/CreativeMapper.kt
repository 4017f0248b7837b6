/*
 * Maps a creative response to a LookCreative, keeping its name and converting its image through
 * the injected ImageMapper.
 */
package look.mapper

import com.evsazo.shop.shopdelook.details.data.response.LookCreativeResponse
import look.domain.LookCreative

internal class CreativeMapper(private val imageMapper: ImageMapper) {
    fun mapCreative(response: LookCreativeResponse): LookCreative =
        LookCreative(response.name, imageMapper.mapImage(response.image))
}
