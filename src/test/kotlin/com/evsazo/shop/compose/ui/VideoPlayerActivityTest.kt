/*
 * Opens a VideoMedia in full screen from a plain host activity through FullScreenVideoViewModel
 * and VideoPlayerLauncher. It reads the intent that Robolectric recorded, builds
 * VideoPlayerActivity from that intent and checks the parcelled arguments. It then renders the
 * player's ComposeView and checks that a back press finishes the activity.
 */
package com.evsazo.shop.compose.ui

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.analytics.noTracking
import app.gallery.FullScreenVideoViewModel
import app.gallery.VideoPlayerLauncher
import app.product.media.VideoMedia
import backend.Backend
import environment.ShopEnvironmentSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** A gallery video opens the full-screen player on its url; the player composes its video and controls, and back closes it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VideoPlayerActivityTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun aGalleryVideoOpensThePlayerOnItsUrlAndBackClosesIt() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val video = VideoMedia(clickMeasurement = null, imageUrl = "https://www.shop.example/media/p001.jpg",
            videoUrl = "https://www.shop.example/media/p001.mp4")
        // noTracking is passed, so no analytics are checked in this test.
        FullScreenVideoViewModel(noTracking, VideoPlayerLauncher()).openFullScreen(host, video)

        // Robolectric records started activities instead of launching them; if none was started
        // this is null and the next line throws.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, intent.component?.className)
        // The player is built from the recorded intent, so it sees the same extras the launcher
        // wrote.
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        // !! fails if the PLAYER_ARGUMENTS extra is missing.
        val arguments = intent.getParcelableExtra<VideoPlayerActivity.Companion.Arguments>("PLAYER_ARGUMENTS")!!
        assertEquals(video.videoUrl, arguments.videoUrl)
        assertTrue(arguments.playWhenReady)

        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        // The composed content is rendered at 360 by 640 before back is tested, so the player's
        // composition actually runs.
        view.renderToImage(360, 640)
        assertFalse(activity.isFinishing)
        // isFinishing is checked as false just before, so the change to true comes from this back
        // press.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
