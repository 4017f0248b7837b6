/*
 * Builds UnsupportedAppActivity from its own createIntent with a title, a message, a button label
 * and the flag set to true. It then renders the activity's Compose view inside the Compose test
 * host so nodes can be found and clicked. Clicking the button must start a VIEW intent aimed at
 * the store's host and must finish the activity.
 */
package com.evsazo.shop.update.ui

import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class UnsupportedAppActivityTest {
    @Test
    fun forcedUpdateShowsItsTextsAndOpensTheStore() = runComposeUiTest {
        val intent = UnsupportedAppActivity.createIntent(
            RuntimeEnvironment.getApplication(), "Update needed", "This version is no longer supported", "Update", true
        )
        val activity = Robolectric.buildActivity(UnsupportedAppActivity::class.java, intent).setup().get()
        // The activity's content root holds the ComposeView as its first child. The cast fails if
        // the activity sets other content.
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        setContent { view.HostedContent() }

        onNodeWithText("This version is no longer supported").assertExists()
        onNodeWithText("Update").performClick()

        // nextStartedActivity is null if the click started nothing, so the next line would then
        // throw NullPointerException.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("play.google.com", started.data?.host)
        // Finishing here is the forced-update path, because the intent was built with true.
        assertTrue(activity.isFinishing)
    }
}
