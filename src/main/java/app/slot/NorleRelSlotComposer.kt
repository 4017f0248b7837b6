/*
 * Composes a NorleRel slot laid out by the width size class of the hosting activity's window.
 * Click events from the slot model are forwarded to onEvent.
 */
package app.slot

import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import norlerel.NorleRel
import banner2.NorleRelData
import com.evsazo.sdui.client.model.NorleRelSlot
import com.evsazo.sdui.client.model.Event
import app.priratro.mapping.SlotComposer
import modifiers.clickableModifier
import ui.findActivity

data class NorleRelSlotComposer(
    private val item: NorleRelSlot,
    private val groupData: NorleRelData,
    private val inView: Event?,
) : SlotComposer {

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    override fun Compose(onEvent: (Event) -> Unit) {
        // If no activity can be found from the context, windowSizeClass stays null and nothing is
        // composed for this slot.
        val activity = LocalContext.current.findActivity()
        val windowSizeClass = activity?.let { calculateWindowSizeClass(it) }
        windowSizeClass?.widthSizeClass?.let { widthSizeClass ->
            NorleRel(
                norleRelData = groupData,
                layoutType = widthSizeClass,
                modifier = Modifier.clickableModifier(inView, onEvent),
                onBannerClick = { index ->
                    item.banners.getOrNull(index)?.let { banner ->
                        banner.onClick?.let { onEvent(it) }
                    }
                }
            )
        }
    }
}
