/*
 * Drives the unicorn feeding animation with two drags in a hosted Compose scene, then checks the
 * feed_unicorn values the tracker recorded, in order. A UnicornFeedViewModel is built over a fixed
 * flag object and a TrackingRecorder. Its composable is hosted in a ComposeView under a
 * Robolectric activity. It is rendered into a 200 by 300 scene at density 1, so dp and scene
 * pixels match. A render follows each drag so that the drop is handled before the next gesture
 * starts.
 */
package app.feed

import analytics.events.DefaultFirebaseEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.analytics.TrackingRecorder
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.pincode.ui.setup.PinCodeSetupActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import scene.drag
import scene.mainLooperScene

/** With UNICORN_ERROR_INTERACTION on, the paper dragged onto the unicorn's mouth feeds it, and that is tracked. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FeedUnicornAnimationTest {
    @Test
    fun thePaperDroppedOnTheMouthFeedsTheUnicorn() {
        // Only UNICORN_ERROR_INTERACTION reports as enabled, and setEnabled does nothing, so the
        // flags cannot change during the test.
        val flags = object : FeatureFlags {
            override fun setEnabled(feature: Feature, enabled: Boolean) = Unit
            override fun isEnabled(feature: Feature) = feature == Feature.UNICORN_ERROR_INTERACTION
        }
        val tracker = TrackingRecorder()
        val unicorn = UnicornFeedViewModel(flags, tracker)
        // The activity only supplies a context for the ComposeView.
        val activity = Robolectric.buildActivity(PinCodeSetupActivity::class.java).setup().get()
        val view = ComposeView(activity).apply { setContent { Box(Modifier.size(200.dp)) { FeedUnicornAnimation(unicorn) } } }
        // Density 1f makes the 200.dp box exactly 200 scene pixels, so the drag offsets use the
        // same units as the coordinates in the comment.
        val scene = mainLooperScene(200, 300, Density(1f)) { view.HostedContent() }
        scene.render()
        // The paper lies at the bottom (y 160 of 200); the mouth spans x 22-58, y 52-84.
        scene.drag(Offset(24f, 184f), Offset(10f, 200f))
        scene.render()
        // This drag starts at the same paper point and ends at (40, 68), which is inside the
        // mouth's x 22-58 and y 52-84, so this drop feeds the unicorn.
        scene.drag(Offset(24f, 184f), Offset(40f, 68f))
        scene.render()
        scene.close()

        // The first drag ends at (10, 200), outside the mouth, which gives pickedUp then dropped.
        // The second drag gives pickedUp then fed. The cast expects every recorded action to carry
        // a DefaultFirebaseEvent, and any other event fails the test.
        assertEquals(listOf("pickedUp", "dropped", "pickedUp", "fed"),
            tracker.actions.map { (it.firebase as DefaultFirebaseEvent).values["feed_unicorn"] })
    }
}
