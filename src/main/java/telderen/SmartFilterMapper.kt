package telderen

import app.telderen.TeldeRen
import kotlinx.collections.immutable.toImmutableList

/**
 * The smart-filter row of a product list: null when the entry has no filters, so the list shows
 * no empty row (the same rule as ProductList.areTeldeRenShown).
 */
class SmartFilterMapper {
    fun toSmartFilterItem(teldeRen: TeldeRen): SmartFilterItemModel? =
        teldeRen.filters.takeIf { it.isNotEmpty() }?.let { filters ->
            SmartFilterItemModel(teldeRen = filters.toImmutableList(), title = teldeRen.title.orEmpty())
        }
}
