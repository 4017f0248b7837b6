package bannergrid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.banner3.BannerGridData
import app.tooling.getColor
import app.widgets.evbedor.EvbeDor
import evbedor.EvbeDorType

/**
 * The grid's header over its banners, data.columns to a row; itemContent draws the banner at an
 * index. A last row that is not full keeps its cells as wide as the others'.
 */
@Composable
fun BannerGrid(
    data: BannerGridData,
    modifier: Modifier = Modifier,
    itemContent: @Composable (Int) -> Unit,
) {
    val columns = data.columns.coerceAtLeast(1)
    Column(
        modifier = Modifier.background(data.backgroundColor?.getColor() ?: Color.Transparent).then(modifier),
        verticalArrangement = Arrangement.spacedBy(data.verticalItemSpacing.dp),
    ) {
        EvbeDor(data.evbeDor, EvbeDorType.VERTICAL)
        (0 until data.size).chunked(columns).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(data.horizontalItemSpacing.dp)) {
                repeat(columns) { column ->
                    Box(Modifier.weight(1f)) {
                        row.getOrNull(column)?.let { itemContent(it) }
                    }
                }
            }
        }
    }
}
