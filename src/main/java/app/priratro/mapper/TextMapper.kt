/*
 * Converts server text into TextState, passing the style through TextStyleMapper and keeping
 * maxLines as given.
 */
package app.priratro.mapper

import app.compose.tooling.TextFormat
import app.compose.tooling.TextState
import com.evsazo.sdui.client.model.Text

object TextMapper {
    fun toText(data: Text): TextState = TextState(
        text = data.text,
        style = data.style?.let {
            TextStyleMapper.toTextStyle(it)
        },
        maxLines = data.maxLines,
        contentType = data.contentType?.let {
            ContentTypeMapper.toContentType(it)
        } ?: TextFormat.PLAIN
    )
}
