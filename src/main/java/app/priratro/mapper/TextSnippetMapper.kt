/*
 * Maps a text snippet slot to a header of title and optional subtitle plus a paragraph, all
 * converted through TextMapper.
 */
package app.priratro.mapper

import evbedor.EvbeDorData
import app.text.snippet.TextSnippetData
import com.evsazo.sdui.client.model.TextSnippetSlot

class TextSnippetMapper {

    fun mapTextSnippet(slot: TextSnippetSlot) = TextSnippetData(
        evbeDor = EvbeDorData(
            title = TextMapper.toText(slot.title),
            subtitle = slot.subtitle?.let { TextMapper.toText(it) }
        ),
        paragraph = TextMapper.toText(slot.paragraph)
    )
}
