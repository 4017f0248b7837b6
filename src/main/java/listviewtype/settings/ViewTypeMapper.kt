/*
 * Maps each ListViewType to the same-named ViewMode, one branch per constant.
 */
package listviewtype.settings

import app.search.ViewMode
import com.evsazo.shop.productlist.ui.viewtype.ListViewType

internal fun ListViewType.toLayout(): ViewMode {
    return when (this) {
        ListViewType.LIST -> ViewMode.LIST
        ListViewType.GRID -> ViewMode.GRID
    }
}
