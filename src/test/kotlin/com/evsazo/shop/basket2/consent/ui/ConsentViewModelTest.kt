/*
 * Exercises ConsentViewModel against a real ConsentSyncRepository that talks to a local backend
 * through Retrofit. consentsFor fills the backend basket and wires the repository, and awaitPage
 * polls until the view model shows a consent page. The tests then press the bottom-bar buttons and
 * wait for either the view model's events or its state. Work runs on a shared IO scope that is
 * cancelled after each test, together with the backend.
 */
package com.evsazo.shop.basket2.consent.ui

import android.os.Looper
import app.analytics.noTracking
import app.basket.basketRepository
import app.basket2.BasketQuantityProvider
import app.consent.state.ConsentScreenStateMapper
import app.consent.state.ConsentUiState
import app.consent.sync.BasketProductsMapper
import app.consent.sync.ConsentPageCache
import app.consent.sync.ConsentPageMapper
import app.consent.sync.ConsentServiceFactory
import app.consent.sync.ConsentSyncRepository
import app.di.RetrofitFactory
import backend.Backend
import basket.BasketAddItem
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConsentViewModelTest {
    private val backend = Backend().start()
    /**
     * SupervisorJob keeps one failing child from cancelling the rest of the scope, which the
     * repositories share.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() {
        // The scope is cancelled before the backend stops, so no request is in flight against a
        // stopped server.
        scope.cancel()
        backend.stop()
    }

    @Test
    fun onlyAcceptingTheReturnPolicyClosesWithConsent() = runBlocking {
        val consents = consentsFor("p001", "p002")
        val tracker = noTracking
        val viewModel = ConsentViewModel(tracker, ConsentScreenStateMapper(), consents)
        val page = awaitPage(viewModel)
        // Two products go into the basket but only one is listed, so only one of them needs the
        // return-policy consent.
        assertEquals(1, (page.page as ConsentUiState.ConsentPage).products.size)

        // UNDISPATCHED starts collecting before the click, so the first event is not emitted
        // before anyone waits for it.
        val declined = async(Dispatchers.IO, CoroutineStart.UNDISPATCHED) { viewModel.events.first() }
        page.bottomBar!!.declineButton.onClick()
        assertEquals(ConsentAction.DeclineAndClose.instance, declined.await())
        // Declining leaves the consent outstanding on the backend.
        assertEquals(true, consents.hasPendingConsents().getOrThrow())

        val accepted = async(Dispatchers.IO, CoroutineStart.UNDISPATCHED) { viewModel.events.first() }
        page.bottomBar!!.consentButton.onClick()
        // The loop polls for up to 300 tries of 20 ms, about 6 seconds, idling the looper so that
        // main-thread work can complete the submission.
        repeat(300) { if (!accepted.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(ConsentAction.ConsentAndClose.instance, accepted.await())
        assertEquals(false, consents.hasPendingConsents().getOrThrow())
    }

    @Test
    fun aFailedConsentShowsTheErrorPage() = runBlocking {
        val viewModel = ConsentViewModel(noTracking, ConsentScreenStateMapper(), consentsFor("p002"))
        val page = awaitPage(viewModel)
        // This backend control endpoint makes the consent PUT path fail while active=true. The 204
        // status confirms the switch took effect.
        val fail = java.net.URL(backend.baseUrl + "stand-in/fail?path=/app/v2/basket/return-policy/consent&active=true").openConnection() as java.net.HttpURLConnection
        fail.requestMethod = "PUT"
        assertEquals(204, fail.responseCode)

        page.bottomBar!!.consentButton.onClick()
        // The loop waits up to about 6 seconds for the state to become the error page.
        repeat(300) { if (viewModel.state.value.page !is ConsentUiState.ErrorPage) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(true, viewModel.state.value.page is ConsentUiState.ErrorPage)
    }

    @Test
    fun aConsentGivenWhileNothingListensStillClosesThePage() = runBlocking {
        val viewModel = ConsentViewModel(noTracking, ConsentScreenStateMapper(), consentsFor("p002"))
        val page = awaitPage(viewModel)

        // As while the page's activity is stopped: the submission ends before anything collects the events.
        page.bottomBar!!.consentButton.onClick()
        // While the bottom bar is loading, the looper is advanced 50 ms per try, so the submission
        // can finish with no collector attached.
        repeat(300) { if (viewModel.state.value.bottomBar?.isLoading == true) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) } }
        // Collection starts only after the submission has ended, so the event must have been kept
        // for a later collector. After 2 seconds with no event, the result is null and the
        // assertion fails.
        assertEquals(ConsentAction.ConsentAndClose.instance, withTimeoutOrNull(2_000) { viewModel.events.first() })
    }

    private suspend fun consentsFor(vararg productIds: String): ConsentSyncRepository {
        val basket = basketRepository(backend, scope)
        // Items are added with an empty offer id and no further options, leaving the backend to
        // pick the offer.
        productIds.forEach { basket.addItem(BasketAddItem(it, ""), null) }
        // KotlinJsonAdapterFactory is added last, so any adapters Moshi already knows take
        // precedence over reflection.
        val retrofit = RetrofitFactory.provideMainRetrofit(Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build(), OkHttpClient(), backend.baseUrl)
        return ConsentSyncRepository(scope, BasketQuantityProvider(basket), ConsentPageCache(),
            ConsentPageMapper(BasketProductsMapper()), ConsentServiceFactory.createService(retrofit))
    }

    private fun awaitPage(viewModel: ConsentViewModel) = run {
        // The loop tries up to 500 times with a 20 ms sleep, about 10 seconds, before giving up.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // return@run leaves the whole run block with the first state that shows a consent
            // page.
            viewModel.state.value.takeIf { it.page is ConsentUiState.ConsentPage }?.let { return@run it }
            Thread.sleep(20)
        }
        // The failure message carries the last state, to show what the screen was stuck on.
        throw AssertionError("no consent page; last: ${viewModel.state.value}")
    }
}
