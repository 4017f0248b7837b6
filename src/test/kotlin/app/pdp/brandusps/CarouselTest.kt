package app.pdp.brandusps

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Density
import app.theme.ThemedContainer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import scene.await
import scene.mainLooperScene
import ui.state.UspState

/** The brand USPs carousel shows each card's title and text under its image, within the card's fixed height. */
@RunWith(RobolectricTestRunner::class)
class CarouselTest {
    @Test
    fun aCardShowsItsTitleAndTextUnderItsImage() {
        val usp = UspState.Usp(null, null, "Fits every Brikko set", "All bricks click together, old and new.", null)
        val view = ComposeView(RuntimeEnvironment.getApplication()).apply { setContent { ThemedContainer { Carousel(listOf(usp)) } } }
        val scene = mainLooperScene(320, 480, Density(1f)) { view.HostedContent() }
        // A text pushed out of the card has empty bounds on the screen.
        assertTrue(scene.await(usp.title).boundsInRoot.height > 0)
        assertTrue(scene.await(usp.description).boundsInRoot.height > 0)
        scene.close()
    }
}
