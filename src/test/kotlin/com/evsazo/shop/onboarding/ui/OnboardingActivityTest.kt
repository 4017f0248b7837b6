package com.evsazo.shop.onboarding.ui

import androidx.lifecycle.ViewModelProvider
import app.onboarding3.OnboardingStep
import backend.Backend
import environment.ShopEnvironmentSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The first-run onboarding as the launcher opens it: App with its app component, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnboardingActivityTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun theLanguageStepsContinueMovesOnToTheConsentStep() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[OnboardingViewModel::class.java]
        assertEquals(OnboardingStep.Language, viewModel.state.currentStep)

        viewModel.onEvent(BasicFilter.ConsentEvent.LanguageContinue)

        assertEquals(OnboardingStep.Consent, viewModel.state.currentStep)
    }
}
