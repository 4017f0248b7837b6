/*
 * Runs one-time app startup. It calls setup methods on the injected collaborators in a fixed
 * order, then launches two coroutines on the lifecycle owner's scope. Work started inside a
 * repeatOnLifecycle block gets that block's scope, so it is cancelled when the lifecycle drops
 * below the given state and started again when the lifecycle returns to it. An atomic flag makes
 * any second call to initialize throw.
 */
package app.di2

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.M2Dispatcher
import app.analytics.adobe.AdobeAnalyticsInitializer
import app.analytics2.M2Listener
import app.basket2.BasketSynchronizer
import app.consent.PrivacyInteractor
import app.device.DeviceInfo
import app.settings5.Experiments
import app.theme2.ThemeRepository as DayNightThemeRepository
import app.ads2.MobileAdsInitializer
import airship.push.AirshipInitializer
import subscription.checkout.CheckoutPresenter
import kotlinx.coroutines.launch
import wishlistcontract.WishListSessionRefresherContract
import wishlistcontract.WishListSync
import app.session2.SessionCookieSync
import app.checkout.CheckoutTracker
import app.database.DatabaseRemover
import app.language.LanguageRepository
import app.language.sync.LanguageSync
import app.imageloading.ImageLoading
import java.util.concurrent.atomic.AtomicBoolean

class AppInitializer(
    private val adobeAnalyticsInitializer: AdobeAnalyticsInitializer,
    private val application: Application,
    private val newBasketInitializer: BasketSynchronizer,
    private val deviceInfo: DeviceInfo,
    private val experiments: Experiments,
    private val imageLoading: ImageLoading,
    private val languageRepository: LanguageRepository,
    private val languageSync: LanguageSync,
    private val privacyInteractor: PrivacyInteractor,
    private val localWishListPersister: WishListSessionRefresherContract,
    private val localWishListSync: WishListSync,
    private val sessionCookieSync: SessionCookieSync,
    private val airshipInitializer: AirshipInitializer,
    private val dayNightThemeRepository: DayNightThemeRepository,
    private val advertisingInitializer: MobileAdsInitializer,
    private val subscriptionInitializer: CheckoutPresenter,
    private val checkoutTracker: CheckoutTracker,
    private val m2Initializer: M2Dispatcher,
    private val m2Tracker: M2Listener,
    private val databaseRemover: DatabaseRemover,
    private val processLifecycleOwner: LifecycleOwner,
) {

    /**
     * Becomes true on the first initialize call and never goes back to false.
     */
    private val initialized = AtomicBoolean(false)

    fun initialize() {
        // getAndSet checks and sets in one atomic step, so only one caller can see false, even
        // when calls overlap. Every later call throws, even if the first call failed partway
        // through.
        if (initialized.getAndSet(true)) {
            throw IllegalStateException("App is already initialized!")
        }

        // Setup image loading
        imageLoading.a()
        // Setup language handling
        languageRepository.markImplicitlySet()
        languageSync.d()
        // Setup session cookie sync
        sessionCookieSync.start()
        // Sync local wish list
        syncLocalWishLists()
        // The installation id from DeviceInfo is passed as the visitor id.
        adobeAnalyticsInitializer.initialize(
            application = application,
            appId = "YOUR_ADOBE_LAUNCH_ENVIRONMENT_ID",
            visitorId = deviceInfo.installationId
        )
        // Initialize Airship push.
        airshipInitializer.initialize(application)

        m2Initializer.start()
        // The tracker is given the same lifecycle owner that the coroutines below are launched on.
        m2Tracker.observeLifecycle(processLifecycleOwner)
        dayNightThemeRepository.applyNightMode()
        advertisingInitializer.initialize(application)
        databaseRemover.a()
        // launch is needed because repeatOnLifecycle suspends until the lifecycle is destroyed,
        // and it would otherwise block the rest of initialize.
        processLifecycleOwner.lifecycleScope.launch {
            // The block runs each time the lifecycle reaches CREATED. The four collaborators get
            // the block's scope, so their work stops when the block is cancelled.
            processLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Start the initializers bound to the created-state scope.
                newBasketInitializer.start(this)
                checkoutTracker.a(this)
                privacyInteractor.startCollecting(this)
                subscriptionInitializer.attach(this)
            }
        }

        processLifecycleOwner.lifecycleScope.launch {
            // Each time the lifecycle enters STARTED, experiments are refreshed again. For
            // example, stop then start gives a second refresh.
            processLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                experiments.refresh()
            }
        }
    }

    /**
     * The sync is started before the persister.
     */
    private fun syncLocalWishLists() {
        localWishListSync.start()
        localWishListPersister.start()
    }
}
