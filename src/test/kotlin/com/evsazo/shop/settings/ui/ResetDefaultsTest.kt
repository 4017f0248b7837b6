/*
 * Drives the app by its visible labels through AppRunner's steps, from first run to the reset
 * confirmation. It then checks that the app came back at onboarding and that the backend received
 * the removal request.
 */
package com.evsazo.shop.settings.ui

import com.evsazo.shop.onboarding.ui.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppRunner

/** Reset to defaults asks, resets the app (the onboarding shows again) and asks the attribution data's removal. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ResetDefaultsTest {
    @Test
    fun resetAsksThenRestartsTheAppAndSendsTheRemovalRequest() {
        AppRunner.run("reset") {
            // The steps run in list order, each handed to step; the wait steps give screens and
            // the reset time to finish before the next tap.
            listOf("firstrun",
                "tap:Account", "wait:3000", "scroll:Settings", "tap:Settings", "wait:3000",
                "scroll:Reset defaults", "tap:Reset defaults", "wait:1000", "tap:Reset", "wait:5000").forEach(::step)
            assertTrue(current is OnboardingActivity)
            // Exactly one request is required, so a missing or a repeated removal request fails.
            assertEquals(1, backend.shop.forgetRequests.size)
        }
    }
}
