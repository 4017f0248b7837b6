/*
 * Calls annotatedListPrice through its file class ProductPriceExtKt from inside a ComposeView's
 * content and stores the three results. The view is then rendered once in an off-screen scene so
 * that the composition runs. Each result is checked for its plain text and for the text under its
 * line-through spans.
 */
package app.price

import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** A list price is struck through whole: alone inside the recommended-retail-price text, or after the new price. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProductPriceExtTest {
    @Test
    fun theListPriceIsStruckThroughWhole() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The slots are written during composition, so they stay null until the scene below
        // renders.
        val texts = arrayOfNulls<AnnotatedString>(3)
        val view = ComposeView(activity).apply {
            setContent {
                texts[0] = ProductPriceExtKt.annotatedListPrice("19,99", null, currentComposer, 0)
                texts[1] = ProductPriceExtKt.annotatedListPrice("19,99", "14,99", currentComposer, 0)
                texts[2] = ProductPriceExtKt.annotatedListPrice(null, "14,99", currentComposer, 0)
            }
        }
        ImageComposeScene(100, 100, Density(1f)) { view.HostedContent() }.close()

        // Joins the text under each line-through span with "|", so a price struck in two pieces
        // would read as "19|,99" and fail, rather than pass as "19,99".
        fun struck(text: AnnotatedString) = text.spanStyles.filter { it.item.textDecoration == TextDecoration.LineThrough }
            .joinToString("|") { text.text.substring(it.start, it.end) }
        assertEquals("Recommended retail price 19,99", texts[0]!!.text)
        assertEquals("19,99", struck(texts[0]!!))
        assertEquals("14,99 19,99", texts[1]!!.text)
        assertEquals("19,99", struck(texts[1]!!))
        // With no list price the text is empty, even though a new price is given.
        assertEquals("", texts[2]!!.text)
    }
}
