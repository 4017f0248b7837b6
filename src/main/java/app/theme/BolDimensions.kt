package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * Size values for the theme. The wide set copies this default and overrides only button width,
 * padding and toolbar fields.
 */
data class BolDimensions(
    val buttonMaxWidth: Dp,
    val cardCornerRadius: Dp,
    val cardElevation: Dp,
    val dialogCornerRadius: Dp,
    val dialogMaxHeightFraction: Float,
    val dividerStartInset: Dp,
    val listItemHeightSmall: Dp,
    val listItemPaddingHorizontal: Dp,
    val listItemPaddingVertical: Dp,
    val paddingDefault: Dp,

    val toolbarTitle: TextUnit,
    val toolbarTitleExpanded: TextUnit,
    val toolbarSubtitle: TextUnit,
    val toolbarSubtitleExpanded: TextUnit,
    val toolbarHeight: Dp
) {
    val cornerRadius: Dp get() = cardCornerRadius
    val minItemHeight: Dp get() = listItemHeightSmall
    val listItemMinHeight: Dp get() = listItemHeightSmall
    val dialogWidth: Dp get() = 280.dp
    fun dialogWidth(): Dp = dialogWidth
    val collapsedTitleFontSize: TextUnit get() = toolbarTitle
    val expandedTitleFontSize: TextUnit get() = toolbarTitleExpanded
    val collapsedSubtitleFontSize: TextUnit get() = toolbarSubtitle
    val expandedSubtitleFontSize: TextUnit get() = toolbarSubtitleExpanded
}
