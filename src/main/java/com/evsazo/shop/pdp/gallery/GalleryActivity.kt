/*
 * Shows product media full screen in a Compose gallery. Callers build the launch Intent with
 * createIntent, which turns each MediaItem into a parcelable GalleryItem and bundles the list as
 * one extra. onCreate sets up the window and content, and the list is unwrapped back into
 * MediaItems only when GalleryPage first needs it.
 */
package com.evsazo.shop.pdp.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.material.Scaffold
import androidx.core.view.WindowCompat
import app.gallery.GalleryPage
import app.product.media.MediaItem
import app.startup.dispatchBackPress
import app.theme.ThemedContainer
import app.tooling.LightTheme
import com.evsazo.shop.pdp.gallery.GalleryItem.Factory.toGalleryItem
import kotlinx.parcelize.Parcelize

class GalleryActivity : Hilt_GalleryActivity() {

    companion object {

        /**
         * List order is kept, so item n of previews is item n in the gallery; an empty list
         * travels as an empty Arguments.
         */
        fun createIntent(context: Context, initialScrollOffset: Int, previews: List<MediaItem>): Intent {
            return Intent(context, GalleryActivity::class.java)
                .putExtra("ARG_SELECTED_INDEX", initialScrollOffset)
                .putExtra("ARG_IMAGE_URLS", Arguments(previews.map { it.toGalleryItem() }))
        }

        /**
         * Wrapping the list in one Parcelable lets it travel as a single extra, and being private
         * only createIntent can build it.
         */
        @Parcelize
        private data class Arguments(val previews: List<GalleryItem>) : Parcelable
    }

    /**
     * Assumes the Activity was launched with an Intent from createIntent; without that extra the
     * cast fails on first read.
     */
    private val arguments: GalleryActivity.Companion.Arguments by lazy {
        intent?.extras?.get("ARG_IMAGE_URLS") as Arguments
    }

    private val imageUrls: List<MediaItem> by lazy {
        arguments.previews.map { it.media }
    }

    private fun configureWindow() {
        // Let the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    /**
     * configureWindow runs before setContent so the window is already edge-to-edge when content is
     * first drawn.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow()
        setContent {
            ThemedContainer {
                LightTheme() {
                    Scaffold {
                        // The gallery's back button is forwarded to this Activity's
                        // dispatchBackPress.
                        GalleryPage(
                            previews = imageUrls,
                            onBackClick = this@GalleryActivity::dispatchBackPress,
                        )
                    }
                }
            }
        }
    }
}
