/*
 * Maps a HeroBannerSlot from the server model into hero.HeroBannerData and picks one of four
 * banner composables by window size and slot variant. Titles and subtitles go through
 * toHeroBannerText, the paragraph through TextMapper, buttons through ButtonMapper, and colors are
 * turned into strings with getColorString. Every branch shares one modifier that carries the
 * slot's inView event. On the circular layouts, button taps are routed back to onEvent by index.
 */
package app.slot

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.tooling.getColorString
import modifiers.clickableModifier
import com.evsazo.sdui.client.model.Button
import com.evsazo.sdui.client.model.Event
import com.evsazo.sdui.client.model.HeroBannerSlot
import app.priratro.mapper.ButtonMapper
import app.priratro.mapper.TextMapper
import app.priratro.mapping.SlotComposer
import hero.HeroBannerData as HeroBanner
import herobanner.MellaTroBanner
import herobanner.MellaTroBannerLarge
import herobanner.HeroBannerLarge
import herobanner.HeroBanner as HeroBannerFn

/**
 * Slot composer that bridges HeroBannerSlot to HeroBanner UI component.
 * This composer handles the mapping from the API model to UI layer.
 */
class HeroBannerSlotComposer(private val heroBannerSlot: HeroBannerSlot) :
    SlotComposer {

    @Composable
    override fun Compose(onEvent: (Event) -> Unit) {
        // Built once and shared by all four branches; only the slot's inView event and onEvent are
        // given to it, with no click event.
        val clickableModifier = Modifier
            .clickableModifier(
                inView = heroBannerSlot.inView,
                onEvent = onEvent
            )

        // Tablet-sized windows get the large layouts; for example, DEFAULT becomes HeroBannerLarge
        // and CIRCULAR becomes MellaTroBannerLarge.
        if (AppTheme.windowSize.isTablet) {
            // On tablets only DEFAULT and CIRCULAR are matched; a slot with any other variant
            // emits no banner in this branch.
            if (heroBannerSlot.variant == HeroBannerSlot.Variant.DEFAULT) {
                // The large default layout receives no icon, paragraph or buttons, and no onClick
                // callback.
                HeroBannerLarge(
                    data = HeroBanner(
                        title = heroBannerSlot.title.toHeroBannerText(),
                        subtitle = heroBannerSlot.subtitle?.toHeroBannerText(),
                        imageUrl = heroBannerSlot.image.url,
                        backgroundColor = heroBannerSlot.backgroundColor.getColorString()
                    ),
                    modifier = clickableModifier
                )
            } else if (heroBannerSlot.variant == HeroBannerSlot.Variant.CIRCULAR) {
                // Unlike the phone circular branch, an empty buttons list is mapped to an empty
                // list rather than null. A tap reports the button's index, which is used to read
                // the matching entry of the slot's own buttons list, so that button's onClick
                // event, if any, goes to onEvent.
                MellaTroBannerLarge(
                    data = HeroBanner(
                        title = heroBannerSlot.title.toHeroBannerText(),
                        subtitle = heroBannerSlot.subtitle?.toHeroBannerText(),
                        imageUrl = heroBannerSlot.image.url,
                        backgroundColor = heroBannerSlot.backgroundColor.getColorString(),
                        icon = HeroBanner.HeroBannerIcon(
                            iconUrl = heroBannerSlot.icon?.url,
                            iconRatio = heroBannerSlot.icon?.ratio,
                            contentDescription = heroBannerSlot.icon?.contentDescription,
                        ),
                        paragraph = heroBannerSlot.paragraph?.let(TextMapper::toText),
                        buttons = heroBannerSlot.buttons?.map { ButtonMapper.toButton(it) }
                    ),
                    modifier = clickableModifier,
                    onClick = { index ->
                        heroBannerSlot.buttons?.get(index)?.onClick?.let { onEvent(it) }
                    },
                )
            }
        } else {
            // On phones only CIRCULAR is tested; every other variant, DEFAULT included, falls
            // through to the plain HeroBannerFn layout.
            if (heroBannerSlot.variant == HeroBannerSlot.Variant.CIRCULAR) {
                // Takes the same data as the tablet circular layout, except that an empty button
                // list becomes null; the index-based onClick lookup is the same.
                MellaTroBanner(
                    data = HeroBanner(
                        title = heroBannerSlot.title.toHeroBannerText(),
                        subtitle = heroBannerSlot.subtitle?.toHeroBannerText(),
                        imageUrl = heroBannerSlot.image.url,
                        backgroundColor = heroBannerSlot.backgroundColor.getColorString(),
                        icon = HeroBanner.HeroBannerIcon(
                            iconUrl = heroBannerSlot.icon?.url,
                            iconRatio = heroBannerSlot.icon?.ratio,
                            contentDescription = heroBannerSlot.icon?.contentDescription
                        ),
                        paragraph = heroBannerSlot.paragraph?.let(TextMapper::toText),
                        /*
                         * An empty button list is passed on as null.
                         */
                        buttons = heroBannerSlot
                            .buttons
                            ?.takeIf(List<Button>::isNotEmpty)
                            ?.map { ButtonMapper.toButton(it) }
                    ),
                    modifier = clickableModifier,
                    onClick = { index ->
                        heroBannerSlot.buttons?.get(index)?.onClick?.let { onEvent(it) }
                    },
                )
            } else {
                // The plain layout gets title, subtitle, image, background color and icon but no
                // paragraph or buttons, so it has no button callback.
                HeroBannerFn(
                    data = HeroBanner(
                        title = heroBannerSlot.title.toHeroBannerText(),
                        subtitle = heroBannerSlot.subtitle?.toHeroBannerText(),
                        imageUrl = heroBannerSlot.image.url,
                        backgroundColor = heroBannerSlot.backgroundColor.getColorString(),
                        icon = HeroBanner.HeroBannerIcon(
                            iconUrl = heroBannerSlot.icon?.url,
                            iconRatio = heroBannerSlot.icon?.ratio,
                            contentDescription = heroBannerSlot.icon?.contentDescription
                        )
                    ),
                    modifier = clickableModifier
                )
            }
        }
    }
}
