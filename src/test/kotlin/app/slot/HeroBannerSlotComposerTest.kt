/*
 * Builds a circular HeroBannerSlot with a title and two buttons whose clicks navigate to different
 * URLs. It composes the slot through HeroBannerSlotComposer in a ComposeView owned by a
 * PinCodeSetupActivity and renders it in a main-looper scene. It then finds nodes by their text,
 * taps the "Boots" button and checks which events were collected.
 */
package app.slot

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Density
import com.evsazo.sdui.client.model.Button
import com.evsazo.sdui.client.model.Event
import com.evsazo.sdui.client.model.HeroBannerSlot
import com.evsazo.sdui.client.model.Image
import com.evsazo.sdui.client.model.RawColor
import com.evsazo.sdui.client.model.Text
import com.evsazo.sdui.client.model.UrlNavigation
import com.evsazo.shop.pincode.ui.setup.PinCodeSetupActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import scene.allNodes
import scene.mainLooperScene
import scene.reads
import scene.tapAt

/** A circular hero banner slot on a phone shows its title and buttons; a button sends its own event. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HeroBannerSlotComposerTest {
    @Test
    fun aButtonOfTheCircularBannerSendsItsOwnEvent() {
        // Each button's URL ends in its own name, so the two events are unequal and the assertion
        // can tell which was sent.
        fun button(name: String) = Button(text = Text(name), onClick = Event(navigation = UrlNavigation(url = "https://shop.test/$name")))
        val slot = HeroBannerSlot(id = "hero", title = Text("Winter sale"), image = Image("https://shop.test/hero.jpg"),
            backgroundColor = RawColor("#FFFFFF", "#000000"), buttons = listOf(button("Coats"), button("Boots")),
            variant = HeroBannerSlot.Variant.CIRCULAR)
        val events = mutableListOf<Event>()
        val activity = Robolectric.buildActivity(PinCodeSetupActivity::class.java).setup().get()
        // The callback collects every event the composer reports.
        val view = ComposeView(activity).apply { setContent { HeroBannerSlotComposer(slot).Compose { events += it } } }
        // 1080 by 3600 pixels at Density(3f) is a 360 by 1200 dp screen.
        val scene = mainLooperScene(360 * 3, 1200 * 3, Density(3f)) { view.HostedContent() }
        scene.render()
        // first throws if no node reads the text, so each call to node also asserts that the text
        // is shown.
        fun node(text: String) = scene.allNodes().first { it.reads(text) }

        // Called only to assert that the title is rendered; the node itself is not used.
        node("Winter sale")
        scene.tapAt(node("Boots"))
        // A second render lets the tap be handled before the scene is closed.
        scene.render()
        scene.close()

        // Exactly one event, equal to the second button's onClick, shows the tap reached "Boots"
        // and not "Coats".
        assertEquals(listOf(slot.buttons!![1].onClick), events)
    }
}
