/*
 * Loads product p004 from the Backend through productDetailRepository and maps its features with
 * FeatureStateMapper. It then renders the size guide bottom sheet of the only feature in a Compose
 * UI test and counts text nodes, checking that the markdown table was split into separate cells.
 */
package app.sizeguide

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.runComposeUiTest
import app.pdp.features.FeatureStateMapper
import app.pdp.features.SizeGuideMapper
import backend.Backend
import featureselection.FeatureSelectionStateMapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import productdetail.ProductProperties
import productdetail.pdpPageRequest
import productdetail.productDetailRepository

/** The size guide sheet of p004 draws its measuring table's markdown as a table: one cell a value, no pipes. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SizeGuideBottomSheetTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theMeasuringTableDrawsAsATable() = runComposeUiTest {
        // first() takes only the first emission of trackPage. getOrThrow fails the test on an
        // error result.
        val details = runBlocking { productDetailRepository(backend).trackPage(ProductProperties("p004"), pdpPageRequest).first().getOrThrow() }
        // The three callbacks do nothing. The !! fails if the mapper returns no section for these
        // features.
        val section = FeatureStateMapper(SizeGuideMapper(), FeatureSelectionStateMapper()).map(details.features, details.titleBlock.id, { _, _ -> }, {}, {})!!
        setContent {
            // Supplies the Robolectric application as LocalContext to the sheet's content.
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) {
                // single() requires exactly one feature. The !! chain fails if that feature has no
                // size or no guide.
                SizeGuideBottomSheet(section.features.single().size!!.guide!!.bottomSheetState) {}
            }
        }
        // Expects "N5 Pro" in one node and "147 mm" in two, and no node containing a pipe, so the
        // markdown syntax is not drawn as text.
        assertEquals(1, onAllNodesWithText("N5 Pro").fetchSemanticsNodes().size)
        assertEquals(2, onAllNodesWithText("147 mm").fetchSemanticsNodes().size)
        assertEquals(0, onAllNodesWithText("|", substring = true).fetchSemanticsNodes().size)
    }
}
