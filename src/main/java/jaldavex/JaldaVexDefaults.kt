package jaldavex

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Title and subtitle sizes of the logo bar beside a horizontal logo. */
internal object BannerTextSizes {
    fun title(): TextUnit = 24.sp

    fun subtitle(): TextUnit = 16.sp
}

/** Title and subtitle sizes under a vertical (stacked) logo. */
internal object VerticalLogoTextSizes {
    val title: TextUnit = 24.sp

    val subtitle: TextUnit = 16.sp
}

/** Logo heights: wide logos (ratio above 2.5) get the large one. */
internal object LogoDimens {
    fun large(): Dp = 40.dp

    fun small(): Dp = 24.dp
}

/** Space above and below the logo block laid over the bottom of an uncontained banner. */
internal object UncontainedBannerPaddings {
    val top: Dp = 32.dp

    val bottom: Dp = 16.dp
}
