package productlist.compose

import androidx.compose.ui.unit.dp

/** Sizes of the product list screen. */
object ProductListDefaults {
    /** Height of the filter ribbon's collapsing header (the ribbon with its vertical padding). */
    val headerHeight = 72.dp
}

/** Insets of the list's full-width rows (banners, exits, ads). */
object Dimens {
    val HorizontalPadding = 12.dp
    val VerticalPadding = 8.dp
}
