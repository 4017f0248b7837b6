package app.telderen

import app.search.BannerItem
import telderen.SmartFilter

/**
 * A row of quick filters (links to narrower lists) in a product list.
 */
data class TeldeRen(
    val title: String?,
    val filters: List<SmartFilter>,
) : BannerItem
