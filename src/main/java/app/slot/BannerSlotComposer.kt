/*
 * Renders one banner slot through BannerComponent, with optional paddings and a click modifier
 * built from inView and onEvent. When the data is MainBannerComponentData with an image set, it
 * copies the data so the image's onClick wraps a link into a UrlNavigation Event for onEvent.
 * Other banner data pass through unchanged.
 */
package app.slot

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.banner2.BannerComponent
import app.banner2.BannerData
import app.banner2.MainBannerComponentData
import app.page.PaddingsData
import app.priratro.mapper.toPaddingValues
import app.priratro.mapping.SlotComposer
import app.tooling.thenIfNotNull
import modifiers.clickableModifier
import com.evsazo.sdui.client.model.Event
import com.evsazo.sdui.client.model.UrlNavigation

internal data class BannerSlotComposer(
    private val bannerData: BannerData,
    private val onClickEvent: Event?,
    private val inView: Event?,
    /** Paddings applied to this banner's rendering. */
    private val padding: PaddingsData?,
) : SlotComposer {

    @Composable
    override fun Compose(onEvent: (Event) -> Unit) {
        val data = if (bannerData is MainBannerComponentData) {
            val baseData = bannerData.data
            // The wrapper is remembered per onEvent, so a recomposition with the same callback
            // keeps one lambda instance rather than making a new one each pass. With a null image,
            // imageOnClick stays null and the copy keeps no image.
            val imageOnClick = baseData.image?.let { image ->
                val wrappedOnClick: (String) -> Unit = remember(onEvent) {
                    { link -> onEvent(Event(navigation = UrlNavigation(url = link))) }
                }
                image.copy(onClick = wrappedOnClick)
            }
            val copiedData = baseData.copy(image = imageOnClick)
            bannerData.copy(data = copiedData)
        } else {
            bannerData
        }
        BannerComponent(
            data = data,
            onEvent = onEvent,
            modifier = Modifier
                .thenIfNotNull(padding) { padding(it.toPaddingValues()) }
                .clickableModifier(inView, onEvent),
        )
    }
}
