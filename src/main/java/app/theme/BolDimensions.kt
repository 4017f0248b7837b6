/*
 * Holds the theme's size values (spacing, corners, elevation, dialog limits and toolbar text
 * sizes) as one data class, plus the default instance. Its derived getters return a stored field,
 * so a copy that changes cardCornerRadius or a toolbar size also changes cornerRadius or the
 * matching title font size.
 */
package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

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
    /**
     * minItemHeight and listItemMinHeight both alias listItemHeightSmall, 56 dp by default.
     */
    val minItemHeight: Dp get() = listItemHeightSmall
    val listItemMinHeight: Dp get() = listItemHeightSmall
    /**
     * dialogWidth is not a constructor field, so copy cannot change it and every instance reports
     * 280 dp; the dialogWidth() function returns this same value.
     */
    val dialogWidth: Dp get() = 280.dp
    fun dialogWidth(): Dp = dialogWidth
    val collapsedTitleFontSize: TextUnit get() = toolbarTitle
    val expandedTitleFontSize: TextUnit get() = toolbarTitleExpanded
    val collapsedSubtitleFontSize: TextUnit get() = toolbarSubtitle
    val expandedSubtitleFontSize: TextUnit get() = toolbarSubtitleExpanded
}

/** The sizes of BolTheme's default set, also those of AppTheme. */
val defaultDimensions = BolDimensions(
    buttonMaxWidth = Dp.Unspecified,
    cardCornerRadius = 3.dp,
    cardElevation = 4.dp,
    dialogCornerRadius = 3.dp,
    dialogMaxHeightFraction = 0.75f,
    dividerStartInset = 24.dp,
    listItemHeightSmall = 56.dp,
    listItemPaddingHorizontal = 24.dp,
    listItemPaddingVertical = 16.dp,
    paddingDefault = 16.dp,
    toolbarTitle = 18.sp,
    toolbarTitleExpanded = 28.sp,
    toolbarSubtitle = 10.sp,
    toolbarSubtitleExpanded = 16.sp,
    toolbarHeight = 56.dp
)
