/*
 * Starts the app process and serves as the app's WorkManager configuration source and
 * festive-theme source. onCreate runs in a fixed order: Firebase, then security providers, then
 * super.onCreate, then the injected collaborators. Those collaborators start app initialization,
 * then a consent listener on applicationScope, then a receiver for notification-channel block
 * changes, and finally the notification channels. When ProcessGuard asks to skip, none of this
 * runs, so every injected field stays uninitialized.
 */
package com.evsazo.shop

import android.app.NotificationManager
import android.content.IntentFilter
import android.os.Build
import androidx.work.Configuration
import airship.push.AirshipController
import airship.push.NotificationCheck
import airship.push.NotificationReceiver
import analytics.EventTrackerApi
import app.analytics.AnalyticsTracker
import app.consent.ConsentStatus
import app.consent.PrivacyInteractor
import app.di2.AppInitializer
import app.di2.BaseApplication
import app.notifications2.NotificationChannelRegistrar
import app.producthistory.ProductHistoryRepository
import app.review.data.ReviewStore
import app.theme.ThemeRepository
import app.theme4.ThemeProvider
import com.evsazo.shop.configuration.FestiveTheme
import com.google.firebase.FirebaseApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import processguard.ProcessGuard
import security.SecurityProviderUpdater
import work.WorkScheduler

class App : BaseApplication(), Configuration.Provider, ThemeProvider {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var productHistoryRepository: ProductHistoryRepository

    @Inject
    lateinit var reviewStore: ReviewStore

    @Inject
    lateinit var airshipController: AirshipController

    @Inject
    lateinit var workScheduler: WorkScheduler

    @Inject
    lateinit var appInitializer: AppInitializer

    @Inject
    lateinit var applicationScope: CoroutineScope

    @Inject
    lateinit var appsFlyerTracker: EventTrackerApi

    @Inject
    lateinit var notificationCheck: NotificationCheck

    @Inject
    lateinit var privacyInteractor: PrivacyInteractor

    @Inject
    lateinit var themeRepository: ThemeRepository

    /**
     * WorkManager reads this through Configuration.Provider, so the value must be injected before
     * WorkManager first asks for it.
     */
    @Inject
    override lateinit var workManagerConfiguration: Configuration

    /**
     * Reads the lateinit repository, so a call before injection throws
     * UninitializedPropertyAccessException.
     */
    override fun getFestiveTheme(): FestiveTheme {
        return themeRepository.getCurrentTheme()
    }

    override fun onCreate() {
        // Nothing is initialized when the guard reports this process should be skipped
        if (ProcessGuard.shouldSkipInitialization(this)) return

        // These two run before super.onCreate, so they are in place before any injected field
        // below is read.
        FirebaseApp.initializeApp(this)
        SecurityProviderUpdater(applicationContext).installSecurityProviders()
        super.onCreate()
        initApp()
        collectConsent()
        registerNotificationBlockListener()
        createNotificationChannels()
    }

    // Called only where the process is emulated (Robolectric, at a test's end): the work started in
    // applicationScope ends with the process, as it does on a device.
    override fun onTerminate() {
        // The check is needed because a process skipped by ProcessGuard never has applicationScope
        // set, and reading it would throw.
        if (::applicationScope.isInitialized) applicationScope.cancel()
        super.onTerminate()
    }

    private fun initApp() {
        appInitializer.initialize()
    }

    private fun collectConsent() {
        applicationScope.launch {
            // The collector lives as long as applicationScope and reacts to each emitted consent
            // status.
            privacyInteractor.consentStatusFlow.collect { status ->
                val tracking = status == ConsentStatus.ACCEPTED
                // Analytics is switched only while the tracker reports no consent yet, but ads
                // always follow the latest status. For example, DECLINED with hasConsent() true
                // leaves analytics as it was and turns ads off.
                if (!appsFlyerTracker.hasConsent()) {
                    appsFlyerTracker.setAnalyticsEnabled(tracking)
                }
                appsFlyerTracker.setAdsEnabled(tracking)
            }
        }
    }

    private fun registerNotificationBlockListener() {
        // The channel block-state broadcast exists only from API 28, so older devices get no
        // receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val intentFilter = IntentFilter(NotificationManager.ACTION_NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED)
            registerReceiver(NotificationReceiver(notificationCheck), intentFilter)
        }
    }

    private fun createNotificationChannels() {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        NotificationChannelRegistrar(notificationManager).createChannels(applicationContext)
    }
}
