/*
 * Renders a category navigation list from item with the VERTICAL evbeDorType, and turns a tap at a
 * given position into that category button's onClick event.
 */
package app.slot

import androidx.compose.runtime.Composable
import app.compose.categorynavigation.CategoryNavigation
import app.categorynavigation.CategoryNavigationData
import evbedor.EvbeDorType
import app.priratro.mapping.SlotComposer
import com.evsazo.sdui.client.model.Button
import com.evsazo.sdui.client.model.Event

internal data class CategoryNavigationSlotComposer(
    private val item: CategoryNavigationData,
    private val categories: List<Button>,
) : SlotComposer {

    @Composable
    override fun Compose(onEvent: (Event) -> Unit) {
        // The position indexes categories directly, so it has to fall within the list.
        CategoryNavigation(
            data = item,
            evbeDorType = EvbeDorType.VERTICAL,
            onClick = { position -> onEvent(categories[position].onClick) },
        )
    }
}
