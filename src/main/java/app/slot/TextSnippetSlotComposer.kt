/*
 * Chooses between the mobile and desktop text snippet layouts for a slot, based on the current
 * window width size class.
 */
package app.slot

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import com.evsazo.sdui.client.model.Event
import app.priratro.mapping.SlotComposer
import textsnippet.TextSnippetDesktop
import textsnippet.TextSnippetMobile
import app.text.snippet.TextSnippetData
import ui.currentWindowSizeClass as currentWindowSize

data class TextSnippetSlotComposer(
    private val item: TextSnippetData,
) : SlotComposer {

    @Composable
    override fun Compose(onEvent: (Event) -> Unit) {
        val windowSize = currentWindowSize()?.widthSizeClass
        // Only Compact selects the mobile layout. Medium, Expanded and a null size class all fall
        // through to the desktop one.
        if (windowSize == WindowWidthSizeClass.Compact) {
            TextSnippetMobile(item)
        } else {
            TextSnippetDesktop(item)
        }
    }
}
