/*
 * Maps each server image shape to the ShapeType of the same name, rectangle or circle.
 */
package app.priratro.mapper

import app.compose.tooling.ShapeType
import com.evsazo.sdui.client.model.Image

object ImageShapeMapper {
    fun toImageShape(data: Image.ImageShape): ShapeType = when (data) {
        Image.ImageShape.RECTANGLE -> ShapeType.RECTANGLE
        Image.ImageShape.CIRCLE -> ShapeType.CIRCLE
    }
}
