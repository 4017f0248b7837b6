package app.compose.productcard

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Widths of a product card: wide on tablets, regular elsewhere. */
object ProductCardWidth {
    val regular: Dp = 148.dp
    val wide: Dp = 180.dp
}

/** Sizes inside a product card. */
object ProductCardDimensions {
    val imageHeight: Dp = 120.dp
    val imagePadding: Dp = 8.dp
    val spacing: Dp = 4.dp
    val contentBottomPadding: Dp = 8.dp
}

/** Semantics keys that tell tests a card's image address and its place in a carousel. */
object ProductCardSemantics {
    val imageUrl = SemanticsPropertyKey<String?>("ImageUrl")
    val itemIndex = SemanticsPropertyKey<Int>("ItemIndex")
}
