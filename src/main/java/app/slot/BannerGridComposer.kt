/*
 * Renders a banner grid slot. Compose may first rewrite the column count, then builds a padding
 * modifier and passes both to BannerGrid. The grid's cell callback draws the banner found at each
 * index, or nothing when the index is out of range.
 */
package app.slot

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner2.BannerComponent
import app.banner2.BannerData
import bannergrid.BannerGrid
import app.banner3.BannerGridData
import com.evsazo.sdui.client.model.Event
import app.priratro.mapper.toPaddingValues
import app.priratro.mapping.SlotComposer
import app.page.PaddingsData

data class BannerGridComposer(
    private val item: BannerGridData,
    val banners: List<BannerData>,
    private val groupBanners: Boolean,
    private val padding: PaddingsData?,
) : SlotComposer {

    @Composable
    override fun Compose(onEvent: (Event) -> Unit) {
        // When groupBanners is set, a copy of item gets its columns from
        // BottomSheetUi.columnsFor(item.size), and the stored item stays unchanged.
        val data = if (groupBanners) {
            item.copy(columns = BottomSheetUi.columnsFor(item.size))
        } else {
            item
        }
        // Without server padding, a fixed 16 dp horizontal inset is used together with
        // BottomSheetUi.spacing() as the vertical spacing.
        val padding = this.padding?.let { Modifier.padding(it.toPaddingValues()) } ?: Modifier.padding(
            horizontal = 16.dp,
            vertical = BottomSheetUi.spacing()
        )

        BannerGrid(data, padding) { index: Int ->
            banners.getOrNull(index)?.let { BannerComponent(it, onEvent) }
        }
    }
}
