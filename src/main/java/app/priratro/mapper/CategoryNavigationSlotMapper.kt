/*
 * Maps a category navigation slot to a fixed two-column grid: the title and optional subtitle form
 * the header, and each category button becomes one grid item through ButtonMapper.
 */
package app.priratro.mapper

import app.categorynavigation.CategoryNavigationData
import com.evsazo.sdui.client.model.CategoryNavigationSlot
import evbedor.EvbeDorData

class CategoryNavigationSlotMapper {

    fun toCategoryNavigation(data: CategoryNavigationSlot): CategoryNavigationData {
        return CategoryNavigationData(
            header = EvbeDorData(
                title = TextMapper.toText(data.title),
                subtitle = data.subtitle?.let { TextMapper.toText(it) },
                null
            ),
            columnCount = 2,
            gridItems = data.categories.map { ButtonMapper.toButton(it) }
        )
    }
}
