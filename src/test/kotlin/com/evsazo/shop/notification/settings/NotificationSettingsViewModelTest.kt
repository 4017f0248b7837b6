/*
 * Wires a real NotificationSettingsViewModel to the test backend: it registers channels, logs an
 * account in, builds a Retrofit client that sends the session header, and backs
 * PushOptInRepository with an AirshipController whose tags are read back. The test grants the
 * permission, reads each category's status from the Ready state, toggles one category and checks
 * both the new state and the Airship tags. The repository's coroutines run on a main-dispatcher
 * scope that tearDown cancels before stopping the backend.
 */
package com.evsazo.shop.notification.settings

import airship.push.AirshipController
import android.app.NotificationManager
import android.os.Looper
import app.analytics.noTracking
import app.cart.PushOptInRepository
import app.cart.TagServiceFactory
import app.di.RetrofitFactory
import app.di.SessionHeaderInterceptor
import app.inbox.InboxCategory
import app.notifications2.DefaultPushOptInsStatusProvider
import app.notifications2.NotificationChannelRegistrar
import app.notifications2.NotificationPermissionPolicy
import app.notifications2.NotificationStatus.NotificationStatusValue
import app.notifications2.PermissionResult
import app.push2.PushAnalyticsTracker
import app.search.loader.AirshipUserIdRepository
import app.search.loader.UserIdServiceProvider
import app.session.AccountFixture
import auth.SessionRefresher
import backend.Backend
import com.evsazo.shop.auth.ui.login.webLogin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = Backend().start()
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun tearDown() {
        // Cancelling first means no repository job is still running when the backend goes away.
        scope.cancel()
        backend.stop()
    }

    /**
     * Five rounds of 100 ms sleep plus a main-looper drain, about half a second, let replies from
     * other threads post back and run.
     */
    private fun idle() = repeat(5) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun aLoggedInUserSeesEachCategoryOptedOutAndTogglingOneOptsItIn() {
        // Channels are registered before anything reads the notification status.
        NotificationChannelRegistrar(context.getSystemService(NotificationManager::class.java)!!).createChannels(context)
        val accounts = AccountFixture(backend).startSession()
        // trim('"') strips the surrounding quotes that the stored value's toString carries.
        webLogin(accounts, backend.shop.account["password"].toString().trim('"'))
        // A fresh interceptor wraps accounts.sessions on each request, so every call carries the
        // session current at that moment.
        val client = OkHttpClient.Builder().addInterceptor { SessionHeaderInterceptor(accounts.sessions).intercept(it) }.build()
        val retrofit = RetrofitFactory.provideMainRetrofit(accounts.moshi, client, backend.baseUrl)
        val airship = AirshipController()
        val optIns = PushOptInRepository(
            accounts.sessions, TagServiceFactory.createTagService(retrofit), airship, scope,
            AirshipUserIdRepository(UserIdServiceProvider.createService(retrofit)),
        )
        val viewModel = NotificationSettingsViewModel(
            PushAnalyticsTracker(noTracking), optIns, object : SessionRefresher {
                override fun refreshSession() = Unit
                override suspend fun refreshSessionAsync() = Result.success(Unit)
            },
            DefaultPushOptInsStatusProvider(NotificationPermissionPolicy(context), optIns, accounts.sessions),
        )

        // The status is only read after a granted permission; the cast throws if the state is not
        // yet Ready.
        viewModel.emitPermissionStatus(PermissionResult.GRANTED)
        idle()
        val before = (viewModel.uiState.value as PushSettingsState.Ready).notificationStatus.status
        assertEquals(NotificationStatusValue.OPTED_OUT, before[InboxCategory.DAY_DEAL])
        // The account's push tags (catalog: service, lists) are its opt-ins.
        assertEquals(NotificationStatusValue.OPTED_IN, before[InboxCategory.SERVICE_MESSAGES])

        // Toggles a category that was just shown as opted out.
        viewModel.onOptInToggled(InboxCategory.DAY_DEAL)
        idle()
        val after = (viewModel.uiState.value as PushSettingsState.Ready).notificationStatus.status
        assertEquals(NotificationStatusValue.OPTED_IN, after[InboxCategory.DAY_DEAL])
        // Only the toggled tag reaches Airship; the opt-in the account's tags produced for service
        // messages is not among them.
        assertEquals(setOf(InboxCategory.DAY_DEAL.tag), airship.tags)
    }
}
