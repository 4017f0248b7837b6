package app.mellatro.map

import com.evsazo.shop.cms.mellatro.data.MellaTroResponse
import mellatro.MellaTro

/**
 * The response title becomes the eyebrow; a blank subtitle maps to a null title.
 */
fun MellaTroResponse.toDomainModel() =
    MellaTro(
        title = title,
        subtitle = subtitle?.takeIf { it.isNotBlank() },
        imageUrl = imageUrl,
        backgroundColor = backgroundColor,
        paragraph = paragraph,
        buttons = buttons?.map { it.toDomainModel() },
    )
