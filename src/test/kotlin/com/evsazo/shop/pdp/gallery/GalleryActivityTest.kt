/*
 * Builds the gallery activity from a list of image and video previews served by the local backend.
 * It renders the activity's Compose content into a fixed scene driven by the main looper and
 * interacts through raw pointer events rather than semantics actions. The scene is 1080 by 1920
 * pixels at density 3, which is 360 by 640 dp. Each test closes its scene when it finishes.
 */
package com.evsazo.shop.pdp.gallery

import android.view.ViewGroup
import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import androidx.lifecycle.ViewModelProvider
import app.product.media.ImageMedia
import app.product.media.VideoMedia
import backend.Backend
import com.evsazo.shop.compose.ui.VideoPlayerActivity
import environment.ShopEnvironmentSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import pdp.compose.CarouselSelectionViewModel
import scene.allNodes
import scene.mainLooperScene
import scene.tapAt

/**
 * The gallery opens on the chosen preview, shows its carousel of previews, and its back button closes it;
 * a video's page, above the carousel, opens the full-screen player.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GalleryActivityTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun theGalleryOpensOnTheChosenPreviewAndBackClosesIt() {
        val media = "${backend.baseUrl}/media"
        val previews = listOf(
            ImageMedia(null, "$media/p001.jpg"),
            ImageMedia(null, "$media/p001-2.jpg"),
            VideoMedia(null, "$media/p001-3.jpg", videoUrl = "$media/p001.mp4"),
        )
        // Index 1 chooses the second preview as the page the gallery opens on.
        val intent = GalleryActivity.createIntent(RuntimeEnvironment.getApplication(), 1, previews)
        val activity = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView

        val scene = mainLooperScene(360 * 3, 640 * 3, Density(3f)) { view.HostedContent() }
        scene.render()
        // Using the activity's own store and factory returns the same view model instance the
        // gallery uses, so its state reflects the screen.
        val selection = ViewModelProvider.create(activity, activity.defaultViewModelProviderFactory, activity.defaultViewModelCreationExtras)[CarouselSelectionViewModel::class]
        // The selected page is 1, matching the index passed to createIntent.
        assertEquals(1, selection.selectedPageState.value)
        val nodes = scene.allNodes()
        // Nodes are matched by a substring of their content description; firstOrNull gives null
        // when nothing matches.
        fun described(text: String) = nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true }
        assertTrue(described("ImageCarousel") != null)

        assertFalse(activity.isFinishing)
        // A press and a release at the centre of the back button's bounds, in root coordinates,
        // make one tap.
        val back = described("Back")!!.boundsInRoot.center
        scene.sendPointerEvent(PointerEventType.Press, back)
        scene.sendPointerEvent(PointerEventType.Release, back)
        assertTrue(activity.isFinishing)
        scene.close()
    }

    @Test
    fun aVideosPageOpensTheFullScreenPlayer() {
        val media = "${backend.baseUrl}/media"
        // Here the video is at index 1, so the gallery opens on the video's page.
        val previews = listOf(ImageMedia(null, "$media/p001.jpg"), VideoMedia(null, "$media/p001-2.jpg", videoUrl = "$media/p001.mp4"))
        val intent = GalleryActivity.createIntent(RuntimeEnvironment.getApplication(), 1, previews)
        val activity = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView

        val scene = mainLooperScene(360 * 3, 640 * 3, Density(3f)) { view.HostedContent() }
        scene.render()
        // The point (540, 600) in pixels is the horizontal centre, 1080 / 2, and 200 dp down,
        // which lands on the video page above the carousel.
        scene.tapAt(Offset(540f, 600f))
        shadowOf(Looper.getMainLooper()).idle()
        // The safe calls turn a missing activity into a failed comparison with null instead of an
        // exception.
        assertEquals(VideoPlayerActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        scene.close()
    }
}
