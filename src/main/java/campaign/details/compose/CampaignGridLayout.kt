package campaign.details.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import common.currentWindowSize
import windowsize.WidthClass

/**
 * The campaign page's columns by the window's width class (one column on phones and without a
 * hosting activity, two on medium widths, three wider), and the big-screen
 * hero banner's text sizes by the column count.
 */
internal object CampaignGridLayout {
    @Composable
    fun columnCount(): Int = when (currentWindowSize()?.widthClass) {
        null, WidthClass.SingleColumn -> 1
        WidthClass.MultiColumn -> 2
        else -> 3
    }

    fun titleFontSize(columns: Int): TextUnit = if (columns > 2) 48.sp else 36.sp

    fun subtitleFontSize(columns: Int): TextUnit = if (columns > 2) 40.sp else 28.sp
}
