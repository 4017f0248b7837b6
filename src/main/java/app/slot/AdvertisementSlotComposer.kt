/*
 * Renders an advertisement slot and turns its clicks and load into Events passed to the caller's
 * onEvent handler. Compose first rebuilds the banner image with a navigation-only click handler.
 * It then builds a modifier from the optional padding and the in-view event, and passes both to
 * Advertisement with separate click and load callbacks.
 */
package app.slot

import advertisement.AdvertisementRequest
import advertisement2.Advertisement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import modifiers.clickableModifier
import app.page.PaddingsData
import app.priratro.mapper.toPaddingValues
import app.priratro.mapping.SlotComposer
import com.evsazo.sdui.client.model.Event
import com.evsazo.sdui.client.model.UrlNavigation
import app.tooling.thenIfNotNull
import dsa.ui.DsaButtonData.BannerImage

/**
 * All six values are fixed at construction; as a data class, two composers with equal fields
 * compare equal.
 */
internal data class AdvertisementSlotComposer(
    private val advertisementInfo: AdvertisementRequest,
    private val dsa: BannerImage?,
    private val padding: PaddingsData?,
    private val inView: Event?,
    private val onLoadEvent: Event?,
    private val onClickEvent: Event?,
) : SlotComposer {
    @Composable
    override fun Compose(onEvent: (Event) -> (Unit)) {
        // Banner clicks navigate only to the clicked url and carry none of the onClickEvent actions or
        // hook id.
        val dsa = this.dsa?.copy(
            onClick = { url ->
                onEvent.invoke(Event(navigation = UrlNavigation(url = url)))
            },
        )
        // The in-view event is not passed to Advertisement; it goes to clickableModifier along
        // with the same onEvent handler.
        val modifier = Modifier
            .thenIfNotNull(padding) { padding(it.toPaddingValues()) }
            .clickableModifier(inView, onEvent)
        // onLoad forwards onLoadEvent unchanged and does nothing when it is null. If onClickEvent
        // is null, a click still fires an Event, with null actions and a UrlNavigation holding
        // only the url.
        Advertisement(
            data = advertisementInfo,
            onClick = { url ->
                // Keeps the click event's actions and hook id, but navigates to the clicked url
                onEvent.invoke(
                    Event(
                        actions = onClickEvent?.actions,
                        navigation = UrlNavigation(
                            m2HookId = onClickEvent?.navigation?.m2HookId,
                            url = url,
                        ),
                    ),
                )
            },
            onLoad = {
                onLoadEvent?.let { onEvent.invoke(it) }
            },
            bannerImage = dsa,
            modifier = modifier,
        )
    }
}
