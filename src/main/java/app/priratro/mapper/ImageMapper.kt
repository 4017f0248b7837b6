package app.priratro.mapper

import app.compose.tooling.ImageState
import com.evsazo.sdui.client.model.Image

object ImageMapper {

    /**
     * Optional colours and shape stay null when absent. Url and ratio pass through unchanged.
     */
    fun map(data: Image): ImageState = ImageState(
        url = data.url,
        ratio = data.ratio,
        backgroundColor = data.backgroundColor?.let { SDUIColorMapper.toColor(it) },
        borderColor = data.borderColor?.let { SDUIColorMapper.toColor(it) },
        imageShape = data.imageShape?.let { ImageShapeMapper.toImageShape(it) }
    )

}
