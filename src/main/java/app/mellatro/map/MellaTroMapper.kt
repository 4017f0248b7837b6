package app.mellatro.map

import com.evsazo.shop.cms.mellatro.data.MellaTroResponse
import mellatro.MellaTro

/**
 * The response title becomes the eyebrow; a blank subtitle maps to a null title.
 */
fun MellaTroResponse.toDomainModel() =
    MellaTro(
        eyebrow = title,
        title = subtitle?.takeIf { it.isNotBlank() },
        imageSrc = imageUrl,
        backgroundColor = backgroundColor,
        paragraph = paragraph,
        buttons = buttons?.map { it.toDomainModel() },
    )
