/*
 * Copies an image's url and ratio into an ImageState and converts the optional background colour,
 * border colour and shape, leaving each null when absent.
 */
package app.priratro.mapper

import app.compose.tooling.ImageState
import com.evsazo.sdui.client.model.Image

object ImageMapper {

    fun map(data: Image): ImageState = ImageState(
        url = data.url,
        ratio = data.ratio,
        background = data.backgroundColor?.let { SDUIColorMapper.toColor(it) },
        border = data.borderColor?.let { SDUIColorMapper.toColor(it) },
        shape = data.imageShape?.let { ImageShapeMapper.toImageShape(it) }
    )

}
