/*
 * Renders one banner variant, chosen by the runtime type of BannerData, and routes that variant's
 * Event fields to onEvent. Every branch passes the caller's modifier through clickableModifier
 * with the variant's inView event. Every branch also wraps the optional onClick event in a lambda
 * that forwards it only when it is non-null. The simple banner also converts onButtonClick through
 * createClickAction, and the button action stays null when no event is given. For the main banner,
 * the image's click handler is swapped for one that turns a URL into a navigation Event.
 */
package app.banner2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.mainbanner.MainBanner
import app.slot.createClickAction
import banner.Banner
import banner.CircularBanner
import banner.ImageCard
import banner.SmallCard
import modifiers.clickableModifier
import com.evsazo.sdui.client.model.Event
import com.evsazo.sdui.client.model.UrlNavigation

@Composable
fun BannerComponent(
    data: BannerData,
    onEvent: (Event) -> Unit,
    modifier: Modifier = Modifier
) {
    // The branch follows the data's subclass, and each of the five shown BannerData subclasses has
    // its own branch.
    when (data) {
        is SimpleBannerComponentData ->
            Banner(
                modifier = modifier.clickableModifier(data.inView, onEvent),
                data = data.data,
                onButtonClick = data.onButtonClick?.let { createClickAction(it, onEvent) },
                onClick = { data.onClick?.let(onEvent) }
            )
        is SmallCardComponentData ->
            SmallCard(
                modifier = modifier.clickableModifier(data.inView, onEvent),
                data = data.data,
                onClick = { data.onClick?.let(onEvent) }
            )
        is MainBannerComponentData ->
            MainBanner(
                modifier = modifier.clickableModifier(data.inView, onEvent),
                data = data.data.run {
                    // A null image stays null and no callback is remembered, so remember runs only
                    // while an image is present.
                    copy(image = image?.let {

                        // URL clicks inside the image are turned into navigation events
                        val urlCallBack = remember(onEvent) {
                            { url: String -> onEvent(Event(navigation = UrlNavigation(url = url))) }
                        }

                        // The copied image keeps its other fields and only its onClick changes to
                        // the remembered callback.
                        it.copy(onClick = urlCallBack)

                    })
                },
                onClick = { data.onClick?.let(onEvent) }
            )
        is CircularBannerComponentData ->
            CircularBanner(
                modifier = modifier.clickableModifier(data.inView, onEvent),
                data = data.data,
                onClick = { data.onClick?.let(onEvent) }
            )
        is ImageCardComponentData ->
            ImageCard(
                modifier = modifier.clickableModifier(data.inView, onEvent),
                data = data.data,
                onClick = { data.onClick?.let(onEvent) }
            )
    }
}
