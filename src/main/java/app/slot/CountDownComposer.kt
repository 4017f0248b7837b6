package app.slot

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banner.CountDownBannerData
import eh.CountDownBanner
import app.page.PaddingsData
import app.priratro.mapper.toPaddingValues
import app.priratro.mapping.SlotComposer
import com.evsazo.sdui.client.model.Event

internal data class CountDownComposer(
    private val countDownBannerData: CountDownBannerData,
    val onClick: Event?,
    private val paddings: PaddingsData?,
) : SlotComposer {

    @Composable
    override fun Compose(onEvent: (Event) -> Unit) {
        // A tap is forwarded only when onClick is set. Without paddings the banner gets a plain
        // Modifier.
        CountDownBanner(
            data = countDownBannerData,
            onClick = { onClick?.let(onEvent) },
            paddings?.run { Modifier.padding(toPaddingValues(this)) }
                ?: Modifier,
        )
    }
}
