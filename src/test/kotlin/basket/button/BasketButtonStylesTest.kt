/*
 * Composes a BasketButton in inspection mode inside ThemedContainer on a 100 by 100 pixel scene at
 * density 1. During the same composition it reads the checked-disabled style's background colour
 * into a local. After one render it counts the pixels exactly equal to Palette.accent, and
 * compares the captured colour with white at alpha 0.32.
 */
package basket.button

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Density
import app.theme.Palette
import app.theme.ThemedContainer
import basket.BasketAddAnalytics
import basket.BasketRemoveAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import product.basket.BasketButtonData
import scene.mainLooperScene

/**
 * The basket button's styles: not in the basket (as a preview shows it) the button is filled with the
 * add-to-basket accent; while removing from the basket its background is the checked one at 32%.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BasketButtonStylesTest {
    @Test
    fun theAddButtonIsAccentFilledAndTheRemovingOneFadesItsBackground() {
        // Ids "1" and "2" and analytics with empty maps are enough to build a button.
        val data = BasketButtonData("1", "2", BasketAddAnalytics("context", emptyMap()), BasketRemoveAnalytics(emptyMap()))
        // Assigned from inside setContent, so it stays null unless the composition runs during
        // render.
        var removingBackground: Color? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).apply {
            setContent {
                ThemedContainer {
                    // LocalInspectionMode applies only to BasketButton, not to the style read
                    // below it.
                    CompositionLocalProvider(LocalInspectionMode provides true) { BasketButton(data) }
                    // Called with the current composer and 0 as explicit arguments.
                    // backgroundColor(false) returns a State whose value is captured.
                    removingBackground = BasketButtonStyles.INSTANCE.getCheckedDisabledStyle(currentComposer, 0)
                        .colors.backgroundColor(false).value
                }
            }
        }
        // Density(1f) makes one pixel one dp, 10,000 pixels in all.
        val scene = mainLooperScene(100, 100, Density(1f)) { view.HostedContent() }
        // render returns an Android bitmap. Converting it yields a PixelMap so that single pixels
        // can be compared as Color.
        val pixels = scene.render().toComposeImageBitmap().toPixelMap()
        scene.close()

        // Counts only exact matches, so blended edge pixels are not counted as accent.
        val accentPixels = (0 until pixels.width).sumOf { x -> (0 until pixels.height).count { y -> pixels[x, y] == Palette.accent } }
        // The threshold is 48 * 48 / 2 = 1152 pixels. The message shows the actual count on
        // failure.
        assertTrue("accent pixels: $accentPixels", accentPixels > 48 * 48 / 2)
        assertEquals(Palette.white.copy(alpha = 0.32f), removingBackground)
    }
}
