/*
 * Loads one display ad per product and keeps the current ad in a BehaviorSubject for observers. It
 * also turns ad clicks into URL navigation events. onProductDetailsChanged replaces any earlier
 * load job and refetches whenever consent changes. A usable ad replaces and destroys the previous
 * one. destroy() and the publishing step lock on the same object, so an ad that arrives after
 * teardown is released. A flag decides whether impressions are recorded automatically on arrival
 * or once through trackImpression.
 */
package pdp.advertisement

import advertisement.Advertisement
import advertisement.AdvertisementRepository
import advertisement.AdvertisementRequest
import advertisement.toAdvertisementRequest
import app.consent.Consent
import app.consent.PrivacyRepository
import app.pdp.analytics.PdpAnalyticsTracker
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.pdp.PdpAction
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Optional
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import productdetail.ProductDetails
import dispatchers.AppDispatchers
import logging.Logger

internal class PdpAdvertisementPresenter(
    private val advertisementRepository: AdvertisementRepository,
    private val pdpTracker: PdpAnalyticsTracker,
    private val featureFlags: FeatureFlags,
    private val privacyRepository: PrivacyRepository,
) : PdpAdViewModel {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others.
     */
    private val scope = CoroutineScope(AppDispatchers.main + SupervisorJob())
    private val destroyed = AtomicBoolean(false)
    private var adJob: Job? = null
    /**
     * Starts as an empty Optional, so new subscribers get a value at once.
     */
    private val currentAdvertisementState =
        BehaviorSubject.createDefault(Optional.empty<Advertisement>())
    private val advertisementState: Observable<Optional<Advertisement>> = currentAdvertisementState
    /**
     * With no replay, one extra slot and DROP_OLDEST, tryEmit never fails. Only the newest
     * unconsumed event is kept, and late collectors see no earlier events.
     */
    private val navigationEventChannel =
        MutableSharedFlow<PdpAction>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    private val navigationEvents: SharedFlow<PdpAction> = navigationEventChannel

    override fun destroy() {
        // Holding the lock means no ad can be published between setting the flag and destroying
        // the current ad.
        synchronized(destroyed) {
            destroyed.set(true)
            scope.cancel()
            getCurrentAdvertisement()?.destroy()
        }
    }

    private fun getCurrentAdvertisement(): Advertisement? =
        currentAdvertisementState.value?.takeIf { it.isPresent }?.get()

    private fun navigateToUrl(
        url: String,
        hookId: String?,
    ) {
        Logger.i("url navigation on $url")
        navigationEventChannel.tryEmit(PdpAction.NavigateToUrl(url, hookId))
    }

    /**
     * Returns null without calling the repository when consent is missing. It also returns null
     * when the repository gives null or an unusable ad.
     */
    private suspend fun fetchAdvertisement(
        request: AdvertisementRequest,
        consent: Consent,
        onNavigate: (String) -> Unit,
    ): Advertisement? =
        if (consent.dataUsage.isConsentGiven()) {
            advertisementRepository
                .fetch(
                    request = request,
                    onClick = onNavigate,
                ).takeIf { it?.isUsable() == true }
        } else {
            null
        }

    override fun onProductDetailsChanged(productDetails: ProductDetails) {
        // With the flag off, no job starts and the published state is left unchanged.
        if (!featureFlags.isEnabled(Feature.PDP_DISPLAY_AD)) return
        adJob?.cancel()
        adJob = scope.launch(AppDispatchers.io) {
            // Only the first ad request is used. With none, the job ends and the state is
            // untouched.
            val adRequest = productDetails.adRequests.firstOrNull() ?: return@launch
            val request = adRequest.toAdvertisementRequest()
            privacyRepository
                .observeConsent()
                .collectLatest { consent ->
                    val advertisement =
                        fetchAdvertisement(
                            request = request,
                            onNavigate = { url -> navigateToUrl(url, adRequest.m2HookId) },
                            consent = consent,
                        )
                    // An ad that arrives after destroy() is released instead of shown.
                    synchronized(destroyed) {
                        if (destroyed.get()) {
                            advertisement?.destroy()
                        } else if (advertisement != null) {
                            // The new ad is emitted before the old one is destroyed, so observers
                            // switch to it first.
                            val previous = getCurrentAdvertisement()
                            currentAdvertisementState.onNext(Optional.of(advertisement))
                            previous?.destroy()
                            pdpTracker.trackDisplayAdvertisingShown(advertisement)

                            if (featureFlags.isEnabled(Feature.DISPLAY_AD_IMPRESSION_MEASUREMENT)) {
                                // This is a child of the ad job, so it is cancelled together with
                                // that job.
                                launch(AppDispatchers.main) {
                                    advertisement.recordImpression()
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * These flags belong to the instance and are not reset when the product changes.
     */
    private var impressionMeasured = false
    private var viewTracked = false

    override fun trackImpression() {
        // When the flag is off, only the first call records an impression. The flag is set whether
        // or not an ad is present then.
        if (!featureFlags.isEnabled(Feature.DISPLAY_AD_IMPRESSION_MEASUREMENT)) {
            if (impressionMeasured.not()) {
                scope.launch {
                    getCurrentAdvertisement()?.recordImpression()
                }
                impressionMeasured = true
            }
        }
    }

    override fun getNavigationEventFlow(): SharedFlow<PdpAction> = navigationEvents

    override fun getAdvertisementState(): Observable<Optional<Advertisement>> = advertisementState

    override fun trackView() {
        // Reports the view at most once per presenter.
        if (viewTracked.not()) {
            pdpTracker.trackBrmgViewed()
            viewTracked = true
        }
    }

    override fun onAdvertisementShown() {
        // Sends the click analytics event and records a click on the current ad, if there is one.
        pdpTracker.trackDisplayAdvertisingClick()
        scope.launch { getCurrentAdvertisement()?.recordClick() }
    }
}
