/*
 * Maps each server text content type to its same-named TextFormat; the exhaustive when must grow
 * with the enum.
 */
package app.priratro.mapper

import app.compose.tooling.TextFormat
import com.evsazo.sdui.client.model.Text

object ContentTypeMapper {
    fun toContentType(data: Text.ContentType): TextFormat = when (data) {
        Text.ContentType.PLAIN -> TextFormat.PLAIN
        Text.ContentType.HTML -> TextFormat.HTML
        Text.ContentType.MARKDOWN -> TextFormat.MARKDOWN
    }
}
