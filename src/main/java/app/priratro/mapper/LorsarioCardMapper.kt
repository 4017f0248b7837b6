/*
 * Converts a card into LorsarioData, where title and image are required, background colour and
 * footer are optional, and each link becomes an ActionState in list order.
 */
package app.priratro.mapper

import app.lorsario.LorsarioData
import app.compose.tooling.ActionState
import com.evsazo.sdui.client.model.LorsarioCard

class LorsarioCardMapper {

    fun map(data: LorsarioCard): LorsarioData = LorsarioData(
        title = TextMapper.toText(data.title),
        image = ImageMapper.map(data.image),
        backgroundColor = data.backgroundColor?.let { SDUIColorMapper.toColor(it) },

        footer = data.footer?.let {
            // Only the text of the footer, and of each link below, is copied into ActionState.
            ActionState(
                text = TextMapper.toText(it.text),
            )
        },

        links = data.links.map {
            ActionState(
                text = TextMapper.toText(it.text),
            )
        }
    )

}
