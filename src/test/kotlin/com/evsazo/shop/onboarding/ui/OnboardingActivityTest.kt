package com.evsazo.shop.onboarding.ui

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.onboarding3.OnboardingStep
import backend.Backend
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobilePrivacyStatus
import environment.ShopEnvironmentSource
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The first-run onboarding as the launcher opens it: App with its app component, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnboardingActivityTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun theLoginFragmentsResultMovesTheOnboardingToItsNextStep() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val viewModel = ViewModelProvider.create(activity)[OnboardingViewModel::class]
        val steps = viewModel.state.steps
        val shown = viewModel.state.currentStep
        // A fresh install is not logged in, so the login step is among the steps.
        assertTrue(OnboardingStep.Login in steps)

        // What the login fragment posts once the user is logged in.
        activity.supportFragmentManager.setFragmentResult("authRequestKey", Bundle())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(steps[steps.indexOf(shown) + 1], viewModel.state.currentStep)
    }

    @Test
    fun aCompletedOnboardingIsTrackedOnce() {
        MobileCore.setPrivacyStatus(MobilePrivacyStatus.OPT_IN)
        MobileCore.states.clear()
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val viewModel = ViewModelProvider.create(activity)[OnboardingViewModel::class]

        // The notification settings' continue ends the onboarding.
        viewModel.onEvent(BasicFilter.ConsentEvent.NotificationSettingsContinue)
        // Page views are sent off the main thread: a second one would land within these two seconds.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }

        assertEquals(1, synchronized(MobileCore.states) { MobileCore.states.count { it.first == "onboarding completed" } })
    }
}
