/*
 * Renders one banner group as a full-width column: an optional title and subtitle, then the
 * banners, with a spacer above and below them. ScreenContent or BottomSheetUi lays out the
 * banners, chosen by the window width class the caller passes in. A click from either layout
 * reaches onBannerClick with its Int passed through unchanged. A group without banners draws
 * nothing.
 */
package norlerel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.compose.tooling.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import app.theme.AppTheme
import app.theme.Palette as Colors
import app.tooling.getColor
import banner2.NorleRelData

@Composable
fun NorleRel(
    norleRelData: NorleRelData,
    layoutType: WindowWidthSizeClass,
    modifier: Modifier = Modifier,
    onBannerClick: (Int) -> Unit,
) {
    // Returning before the Column skips the title, subtitle and spacers too, so an empty group
    // takes no space even when it has a title.
    if (norleRelData.banners.isEmpty()) return

    // Falls back to Color.Unspecified when the group names no backgroundColor.
    val bgColor = norleRelData.backgroundColor?.getColor() ?: Color.Unspecified

    // The caller's modifier is applied first, so any size or padding it sets sits outside the
    // background and the ProductHistoryMapper content padding.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .background(bgColor)
                .padding(ProductHistoryMapper.contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Title
        norleRelData.title?.let {
            Text(
                state = it,
                style = AppTheme.typography.title.copy(color = Colors.textColor),
            )
        }

        // Subtitle
        norleRelData.subtitle?.let {
            // The subtitle keeps the subtitle typography but forces FontWeight.Normal, and uses
            // the same text color as the title.
            Text(
                state = it,
                style =
                    AppTheme.typography
                        .subtitle
                        .copy(
                            color = Colors.textColor,
                            fontWeight = FontWeight.Normal,
                        ),
            )
        }

        // This spacer is drawn even when title and subtitle are both null, so the banners always
        // start one spacerHeight below the content padding.
        Spacer(modifier = Modifier.height(ProductHistoryMapper.spacerHeight))

        // Banners based on layout type
        if (layoutType == WindowWidthSizeClass.Compact) {
            // Only WindowWidthSizeClass.Compact uses ScreenContent; every other layout type goes to
            // BottomSheetUi.
            ScreenContent(
                banners = norleRelData.banners,
                onBannerClick = { onBannerClick(it) },
            )
        } else {
            BottomSheetUi(
                banners = norleRelData.banners,
                onBannerClick = { onBannerClick(it) },
            )
        }

        // This spacer has the same height as the one above, so the banners get equal space on both
        // sides.
        Spacer(modifier = Modifier.height(ProductHistoryMapper.spacerHeight))
    }
}
