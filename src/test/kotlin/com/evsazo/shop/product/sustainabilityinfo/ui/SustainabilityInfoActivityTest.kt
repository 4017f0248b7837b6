/*
 * Opens SustainabilityInfoActivity through its own activity-result contract with a
 * SustainabilityInfo, then hosts the activity's ComposeView in the test rule. The test checks that
 * the title is shown and clicks the assortment link text. It then expects the activity to be
 * finishing with RESULT_OK, and expects the same contract to parse the result back into the
 * AssortmentUrl passed in.
 */
package com.evsazo.shop.product.sustainabilityinfo.ui

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import app.product.sustainability2.SustainabilityInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The product page's sustainability dialog: it shows the info it was opened with, and its link returns the assortment URL. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SustainabilityInfoActivityTest {

    @Test
    fun theLinkClosesThePageWithTheAssortmentUrl() = runComposeUiTest {
        // The link text "More sustainable choices" is what the click below looks for. The whole
        // AssortmentUrl value is what the parsed result must equal.
        val url = SustainabilityInfo.AssortmentUrl("More sustainable choices", "https://shop.test/sustainable", "h1")
        val info = SustainabilityInfo("Recycled materials", "Made with recycled cotton.", "Evidence",
            listOf(SustainabilityInfo.Evidence("Certificate", "Checked by a third party.")), url)
        val contract = SustainabilityInfoActivity.contract()
        // The same contract instance builds the intent and later parses the result. The test
        // therefore checks that the two directions agree with each other.
        val intent = contract.createIntent(RuntimeEnvironment.getApplication(), info)
        val activity = Robolectric.buildActivity(SustainabilityInfoActivity::class.java, intent).setup().get()
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        setContent { view.HostedContent() }
        // Idles the main looper so the first composition and any work it posts have run before the
        // nodes are queried.
        shadowOf(Looper.getMainLooper()).idle()

        onAllNodesWithText("Recycled materials").fetchSemanticsNodes().isNotEmpty().let(::assertTrue)
        onNodeWithText("More sustainable choices").performClick()
        // Idles again after the click so that the finish and result set in response to it have
        // taken effect before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        // The Robolectric shadow of the activity exposes the result code and result intent that
        // the activity set.
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(url, contract.parseResult(result.resultCode, result.resultIntent))
    }
}
