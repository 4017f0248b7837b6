package com.evsazo.shop.productlist.ui.viewtype

/**
 * [analyticsValue] should be "tiles" or "list"
 */
enum class ListViewType(val analyticsValue: String) {
    LIST("list"),
    GRID("tiles"),
    ;

    /**
     * The ! operator toggles the layout: !GRID gives LIST, and !LIST gives GRID.
     */
    operator fun not() = if (this == GRID) LIST else GRID
}
