/*
 * Builds the terms details view model over a Retrofit service and repository against a local
 * backend, with the page path "/tc/terms" passed through saved state. It polls until the state is
 * a success, then checks the page's title and its first two section headings.
 */
package com.evsazo.shop.termsandconditions.details.ui

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di.RetrofitFactory
import backend.Backend
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import di.TermsDetailsRepository
import di.TermsDetailsService
import mapping.TermsDetailsMapper
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TermsDetailsViewModelTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun legalPageOpensWithItsArticles() {
        val service = RetrofitFactory.provideMainRetrofit(
            Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build(), OkHttpClient(), backend.baseUrl
        ).create(TermsDetailsService::class.java)
        val viewModel = TermsDetailsViewModel(
            TermsDetailsRepository(service, TermsDetailsMapper()),
            SavedStateHandle(mapOf("ARG_TERMS_AND_CONDITIONS_DETAILS" to "/tc/terms")),
        )

        // A 10-second wall-clock deadline; each round idles the main looper and sleeps 10 ms.
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.state.value !is TermsDetailsState.Success && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // If the deadline passed first, the cast throws ClassCastException.
        val details = (viewModel.state.value as TermsDetailsState.Success).termsDetails
        assertEquals("Terms and conditions", details.title)
        // take(2) checks only the first two headings, and in order.
        assertEquals(listOf("Orders", "Returns"), details.sections.take(2).map { it.heading })
    }
}
