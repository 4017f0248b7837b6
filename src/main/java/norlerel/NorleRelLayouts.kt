package norlerel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import banner2.NorleRelItemData

/**
 * The banners of a group on a compact window: one under the other, each reporting its position.
 */
@Composable
internal fun ScreenContent(banners: List<NorleRelItemData>, onBannerClick: (Int) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        banners.forEachIndexed { index, banner ->
            NorleRelItem(data = banner, onClick = { onBannerClick(index) })
        }
    }
}

/**
 * The banners of a group on wider windows: rows of up to three cards sharing the width equally;
 * a short last row keeps its cards at the same width.
 */
@Composable
internal fun BottomSheetUi(banners: List<NorleRelItemData>, onBannerClick: (Int) -> Unit) {
    val columns = 3
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        banners.chunked(columns).forEachIndexed { row, rowBanners ->
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                rowBanners.forEachIndexed { column, banner ->
                    NorleRelItem(
                        data = banner,
                        modifier = Modifier.weight(1f),
                        onClick = { onBannerClick(row * columns + column) },
                    )
                }
                repeat(columns - rowBanners.size) { Spacer(modifier = Modifier.weight(1f)) }
            }
        }
    }
}
