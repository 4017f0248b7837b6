/*
 * Renders the product page's categories section with a fixed list of two categories and checks
 * that its title is shown. A tap on a chip passes exactly that chip's Category to the onClick the
 * state was built with.
 */
package pdp.categories

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import category.Category
import category.CategoryList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.state.CategoriesState

/** The product page's categories section: a tap on a chip hands that chip's category to the state's onClick. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class CategoriesContentTest {
    @Test
    fun tappingAChipPassesItsCategory() = runComposeUiTest {
        val clicked = mutableListOf<Category>()
        val laptops = Category(id = "10460", label = "Laptops")
        // The trailing lambda is the state's onClick; it records each category it receives.
        val state = CategoriesState(
            CategoryList(title = "Categories", categories = listOf(Category("3134", "Computers"), laptops)),
        ) { clicked += it }
        setContent {
            // The application is provided as LocalContext, so the section can read resources
            // without an activity context.
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) {
                CategoriesContent(state)
            }
        }
        onNodeWithText("Categories").assertExists()
        onNodeWithText("Laptops").performClick()
        // The list holds only the laptops instance, so one tap gives one call, with the tapped
        // chip's category and not its neighbour's.
        assertEquals(listOf(laptops), clicked)
    }
}
