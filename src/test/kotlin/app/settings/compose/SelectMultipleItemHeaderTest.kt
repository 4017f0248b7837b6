/*
 * Renders the account tab with renderContentFor inside a ComposeView on a Robolectric activity,
 * then hosts that view in the compose test content so node finders reach it. The content lambda
 * records every clicked item. The test finds the header text, clicks one tile by its label and
 * expects exactly one SelectHeaderItem. That item must carry the first dashboard item's action.
 */
package app.settings.compose

import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.lifecycle.MutableLiveData
import app.theme.ThemedContainer
import com.evsazo.shop.settings.overview.SettingsOverviewItem
import dashboard.selectoverview.SelectOverviewUI
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import overviewscreen.renderContentFor

/** The account tab shows the Select header's tiles, and a tile opens its action. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SelectMultipleItemHeaderTest {
    @Test
    fun theAccountTabShowsTheSelectHeaderAndATileOpensItsAction() = runComposeUiTest {
        val header = sampleHeader()
        val clicked = mutableListOf<SettingsOverviewItem>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The view is themed so the composable draws as it does in the app.
        val view = ComposeView(activity).apply {
            setContent {
                ThemedContainer {
                    // Only the select overview carries data here; the trailing lambda appends each
                    // clicked item.
                    renderContentFor(MutableLiveData(), false, SelectOverviewUI(true, header), MutableLiveData()) { clicked += it }
                }
            }
        }
        setContent { view.HostedContent() }

        onNodeWithText("Select-Deals voor jou").assertExists()
        onNodeWithText("Cadeau Sparen").performClick()
        // single fails unless exactly one click was reported; the clicked tile must be the
        // header's first dashboard item.
        assertEquals(SettingsOverviewItem.SelectHeaderItem(header.dashboardItems[0].action), clicked.single())
    }
}
