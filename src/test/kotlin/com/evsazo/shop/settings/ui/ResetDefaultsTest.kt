package com.evsazo.shop.settings.ui

import com.evsazo.shop.onboarding.ui.OnboardingActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppRunner

/** Job 88: Reset to defaults asks, resets the app (the onboarding shows again) and asks the attribution data's removal. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ResetDefaultsTest {
    @Test
    fun resetAsksThenRestartsTheAppAndSendsTheRemovalRequest() {
        val runner = AppRunner(File("target/test-screens/reset"))
        try {
            runner.start(null)
            listOf("firstrun",
                "tap:Account", "wait:3000", "scroll:Settings", "tap:Settings", "wait:3000",
                "scroll:Reset defaults", "tap:Reset defaults", "wait:1000", "tap:Reset", "wait:5000").forEach(runner::step)
            assertTrue(runner.current is OnboardingActivity)
            assertEquals(1, runner.backend.shop.forgetRequests.size)
        } finally {
            runner.stop()
        }
    }
}
