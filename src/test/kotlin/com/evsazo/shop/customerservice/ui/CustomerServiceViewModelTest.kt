package com.evsazo.shop.customerservice.ui

import android.os.Looper
import app.analytics.noTracking
import app.di.RetrofitFactory
import backend.Backend
import com.evsazo.shop.customerservice.faq.data.FaqApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import faq.FaqTracker
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.FaqRepository

@RunWith(RobolectricTestRunner::class)
class CustomerServiceViewModelTest {
    private val backend = Backend().start()

    private val tracker = noTracking

    @After
    fun tearDown() = backend.stop()

    @Test
    fun faqListsTheBackendsTopicsAndAnItemOpensItsContactSheet() {
        val api = RetrofitFactory.provideMainRetrofit(
            Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build(), OkHttpClient(), backend.baseUrl
        ).create(FaqApi::class.java)
        val viewModel = CustomerServiceViewModel(FaqRepository(api), FaqTracker(tracker))

        val end = System.currentTimeMillis() + 10_000
        while (viewModel.state.value !is CustomerServiceViewState.Content && System.currentTimeMillis() < end) Thread.sleep(10)
        val viewData = (viewModel.state.value as CustomerServiceViewState.Content).viewData
        assertEquals(listOf("Where is my order?", "How do I return a product?"), viewData.topics.map { it.title })

        viewModel.onFaqItemClicked(viewData)
        shadowOf(Looper.getMainLooper()).idle()
        val contact = (viewModel.events.value as CustomerServiceEvent.ShowContact).contact
        assertEquals("${backend.baseUrl}faq/1", contact.topics.first().url)
    }
}
