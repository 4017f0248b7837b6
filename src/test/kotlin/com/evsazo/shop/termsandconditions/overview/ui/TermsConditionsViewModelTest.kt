/*
 * Checks the terms-and-conditions view model against a local Backend through the real chain:
 * Retrofit service, PrisaBex repository, mapper chain, TermsRepositoryImpl, view model. The test
 * polls the view model's state until it becomes Success and reads the first detail of the first
 * section. It then collects the effects flow, sends that detail back as an item action, and
 * expects exactly one OpenDetails effect.
 */
package com.evsazo.shop.termsandconditions.overview.ui

import android.os.Looper
import app.di.RetrofitFactory
import app.prisabex.PrisaBexModule
import app.prisabex.PrisaBexRepositoryImpl
import app.terms.TermsRepositoryImpl
import app.terms.mapper.PrisaBexMapper
import app.terms.mapper.TermsSectionDetailsMapper
import app.terms.mapper.TermsSectionMapper
import backend.Backend
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TermsConditionsViewModelTest {
    /**
     * Started when the instance is built. JUnit builds a new instance for each test, so each test
     * gets its own backend, which tearDown stops.
     */
    private val backend = Backend().start()

    /**
     * Reports only TERMS_CONDITIONS_DETAILS as enabled. setEnabled does nothing, so the flags
     * cannot change during the test.
     */
    private val featureFlags = object : FeatureFlags {
        override fun setEnabled(feature: Feature, enabled: Boolean) = Unit
        override fun isEnabled(feature: Feature) = feature == Feature.TERMS_CONDITIONS_DETAILS
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun overviewListsTheBackendsLegalPagesAndOneOpensItsDetails() {
        val retrofit = RetrofitFactory.provideMainRetrofit(
            Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build(), OkHttpClient(), backend.baseUrl
        )
        val repository = PrisaBexRepositoryImpl(
            PrisaBexModule.createService(retrofit), PrisaBexMapper(TermsSectionMapper(TermsSectionDetailsMapper()))
        )
        val viewModel = TermsConditionsViewModel(TermsRepositoryImpl(repository), featureFlags)

        // Waits at most 10 s. Each round runs the tasks queued on Robolectric's paused main looper
        // and sleeps 10 ms so network threads can answer. On timeout the cast below throws
        // ClassCastException instead of an assertion failure.
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.state.value !is TermsScreenState.Success && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val overview = (viewModel.state.value as TermsScreenState.Success).prisaBex
        // first() throws NoSuchElementException if the backend returns no sections or a section
        // has no details.
        val terms = overview.sections.first().details.first()
        assertEquals("Terms and conditions", terms.text)

        val effects = mutableListOf<TermsConditionsEffect>()
        // Main.immediate runs on Robolectric's main looper. The collector is launched before
        // onEvent, so it is already listening when the effect is emitted.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.effects.collect { effects += it } }
        viewModel.onEvent(TermsScreenAction.TermsAndConditionItem(terms))
        // Runs the work that onEvent posted, so the effect reaches the list before the scope is
        // cancelled.
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()

        // The effect carries the detail's text and its path. Comparing whole lists also fails on
        // duplicate or extra effects.
        assertEquals(listOf(TermsConditionsEffect.OpenDetails("Terms and conditions", "/tc/terms")), effects)
    }
}
