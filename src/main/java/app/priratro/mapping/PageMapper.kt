/*
 * Builds the content state for a server page. The page's slots go through the injected SlotMapper.
 * The default layout and the optional large layout are each turned into a layout that holds the
 * top bar, the column specs and a flag for top padding.
 */
package app.priratro.mapping

import com.evsazo.sdui.client.model.CollapsableTopBar
import com.evsazo.sdui.client.model.Layout
import com.evsazo.sdui.client.model.Page
import com.evsazo.sdui.client.model.SimpleTopBar
import com.evsazo.sdui.client.model.SlotTopBar
import com.evsazo.sdui.client.model.TransparentStatusBar
import com.evsazo.sdui.client.model.UnknownTopBar
import app.page.Layout as Layout2
import app.page.PageState

class PageMapper(private val slotMapper: SlotMapper) {

    fun toPageSpec(page: Page): PageState.Content {
        val content = slotMapper.mapSlotsById(page.slots)
        return PageState.Content(
            content,
            page.layouts.default.toLayoutSpec(),
            page.layouts.large?.toLayoutSpec(),
            page.onLoad
        )
    }

    private fun Layout.toLayoutSpec(): Layout2 {
        return Layout2(
            shouldApplyTopPadding = requiresTopBarInset(this),
            topBar = topBar.toModel(),
            columns = columns.map { it.toColumnSpec() }
        )
    }

    private companion object {
        // False only for a transparent status bar without a known top bar
        private fun requiresTopBarInset(layout: Layout): Boolean {
            if (layout.statusBar !is TransparentStatusBar) return true
            // The when lists each top bar type with no else branch, so adding a top bar subtype
            // forces this inset decision to be revisited.
            return when (layout.topBar) {
                is CollapsableTopBar -> true
                is SimpleTopBar -> true
                is SlotTopBar -> true
                UnknownTopBar -> false
                null -> false
            }
        }
    }
}
