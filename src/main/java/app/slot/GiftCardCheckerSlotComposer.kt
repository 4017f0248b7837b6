package app.slot

import androidx.compose.runtime.Composable
import app.giftcard.GiftCardCheckerData
import ui.currentWindowSizeClass
import com.evsazo.sdui.client.model.Event
import app.priratro.mapping.SlotComposer
import giftcardchecker.GiftCardChecker
import giftcardchecker.WidthClassGiftCardChecker

/**
 * Slot composer that bridges GiftCardCheckerData to GiftCardChecker UI component.
 */
data class GiftCardCheckerSlotComposer(
    private val item: GiftCardCheckerData,
    private val onCheckBalanceEvent: Event,
) : SlotComposer {
    @Composable
    override fun Compose(onEvent: (Event) -> Unit) {
        // Without a window size class this is null, so the check below fails and GiftCardChecker
        // is shown.
        val widthSizeClass = currentWindowSizeClass()?.widthSizeClass

        // The layout is picked by the window's width size class.
        if (widthSizeClass == androidx.compose.material3.windowsizeclass.WindowWidthSizeClass.Expanded) {
            // Both layouts send the same non-null onCheckBalanceEvent event.
            WidthClassGiftCardChecker(item) { onEvent(onCheckBalanceEvent) }
        } else {
            GiftCardChecker(item) { onEvent(onCheckBalanceEvent) }
        }
    }
}
