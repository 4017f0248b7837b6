package com.evsazo.shop.onboarding.ui

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.onboarding3.OnboardingStep
import backend.Backend
import environment.ShopEnvironmentSource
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
        val viewModel = ViewModelProvider(activity)[OnboardingViewModel::class.java]
        val steps = viewModel.state.steps
        val shown = viewModel.state.currentStep
        // A fresh install is not logged in, so the login step is among the steps.
        assertTrue(OnboardingStep.Login in steps)

        // What the login fragment posts once the user is logged in.
        activity.supportFragmentManager.setFragmentResult("authRequestKey", Bundle())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(steps[steps.indexOf(shown) + 1], viewModel.state.currentStep)
    }
}
