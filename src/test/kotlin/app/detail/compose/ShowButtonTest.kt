/*
 * Shows a ShowButton, finds it by its "Shop The Look" label and clicks it, expecting the onClick
 * lambda to run exactly once.
 */
package app.detail.compose

import android.os.Build
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ShowButtonTest {
    @Test
    fun showsItsLabelAndReportsTaps() = runComposeUiTest {
        // Fails unless Robolectric runs this test at SDK level 35.
        assertEquals(35, Build.VERSION.SDK_INT)
        var taps = 0
        setContent { ShowButton(onClick = { taps++ }) }
        onNodeWithText("Shop The Look").assertExists().performClick()
        assertEquals(1, taps)
    }
}
