/*
 * Models a page screen as loading, error, or content holding its slot composers, default and
 * optional large layouts, and an optional load event.
 */
package app.page

import app.priratro.mapping.SlotComposer
import com.evsazo.sdui.client.model.Event

sealed class PageState {
    data object Loading : PageState()
    data class Content(
        val slotComposerMap: Map<String, SlotComposer>,
        val defaultLayout: Layout,
        val largeLayout: Layout?,
        val onLoad: Event?
    ) : PageState()

    data object Error : PageState()
}
