/*
 * Shows a countdown banner built from item, optionally padded through toPaddingValues, and
 * forwards a tap to onEvent as onClickEvent.
 */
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

/**
 * As a data class, two composers with equal item, onClickEvent and padding compare equal, and only
 * onClickEvent is visible outside.
 */
internal data class CountDownSlotComposer(
    private val item: CountDownBannerData,
    val onClickEvent: Event?,
    private val padding: PaddingsData?,
) : SlotComposer {

    @Composable
    override fun Compose(onEvent: (Event) -> Unit) {
        // A tap is forwarded only when onClickEvent is set. Without padding the banner gets a plain
        // Modifier.
        CountDownBanner(
            data = item,
            onClick = { onClickEvent?.let(onEvent) },
            padding?.run { Modifier.padding(toPaddingValues()) }
                ?: Modifier,
        )
    }
}
