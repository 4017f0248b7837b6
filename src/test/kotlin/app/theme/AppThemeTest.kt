/*
 * Renders a TagLabel inside AppTheme and reads one pixel of its padding. It then switches
 * darkTheme through Compose state and checks that the pixel turns to the palette's dark surface.
 * Because the same content recomposes, one setContent covers both modes.
 */
package app.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.runComposeUiTest
import app.product.action.TagLabel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class AppThemeTest {
    @Test
    fun tagLabelTakesItsSurfaceFromLightAndDarkMode() = runComposeUiTest {
        // Held in Compose state, so assigning it recomposes AppTheme with the new mode.
        var dark by mutableStateOf(false)
        setContent { AppTheme(darkTheme = dark) { TagLabel("New") } }
        assertEquals(Color.White, edgePixel())
        dark = true
        // waitForIdle lets the recomposition and redraw finish before the next capture.
        waitForIdle()
        assertEquals(Palette.darkSurface, edgePixel())
    }

    // A pixel of the label's 2dp padding, above the middle of the text.
    private fun androidx.compose.ui.test.ComposeUiTest.edgePixel(): Color {
        val pixels = onNodeWithText("New").captureToImage().toPixelMap()
        // captureToImage covers the node's bounds, so row 0 is the node's top edge and width / 2
        // is its middle column.
        return pixels[pixels.width / 2, 0]
    }
}
