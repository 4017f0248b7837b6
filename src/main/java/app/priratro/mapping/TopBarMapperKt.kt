/*
 * Maps the nullable server top bar onto the page's TopBarState, keeping only the slot ids for
 * slot-based bars.
 */
package app.priratro.mapping

import com.evsazo.sdui.client.model.CollapsableTopBar
import com.evsazo.sdui.client.model.SimpleTopBar
import com.evsazo.sdui.client.model.SlotTopBar
import com.evsazo.sdui.client.model.TopBar
import com.evsazo.sdui.client.model.UnknownTopBar
import app.page.TopBarState

internal fun TopBar?.toModel(): TopBarState =
    when (this) {
        is SlotTopBar -> TopBarState.ComposableTopBar(this.items.map { it.slotId })
        is SimpleTopBar -> TopBarState.SimpleTopBar(this.title, this.subtitle)
        is CollapsableTopBar -> TopBarState.CollapsableTopBar(this.title, this.subtitle)
        // A missing top bar and the unknown kind both yield no top bar.
        UnknownTopBar, null -> TopBarState.None
    }
