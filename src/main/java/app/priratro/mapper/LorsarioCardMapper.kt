package app.priratro.mapper

import app.lorsario.LorsarioData
import app.compose.tooling.Action2
import com.evsazo.sdui.client.model.LorsarioCard

class LorsarioCardMapper {

    fun map(data: LorsarioCard): LorsarioData = LorsarioData(
        title = TextMapper.toText(data.title),
        image = ImageMapper.map(data.image),
        backgroundColor = data.backgroundColor?.let { SDUIColorMapper.toColor(it) },

        footer = data.footer?.let {
            Action2(
                title = TextMapper.toText(it.text),
            )
        },

        actions = data.links.map {
            Action2(
                title = TextMapper.toText(it.text),
            )
        }
    )

}
