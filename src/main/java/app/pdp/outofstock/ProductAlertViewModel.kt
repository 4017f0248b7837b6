/*
 * Drives the stock-alert toggle on the product page. stockAlert combines successful product
 * details with a loading flag and maps them into an OutOfStockState whose callbacks lead back to
 * setAlert. setAlert records analytics, cancels any earlier request and runs the interactor. A
 * failure then becomes either a login request on events or an error snackbar.
 */
package app.pdp.outofstock

import androidx.lifecycle.ViewModel
import app.actions.ProductPageController
import app.pdp.analytics.PdpAnalyticsTracker
import text.FormattedText
import app.ui.R
import app.analytics.adobe.AdobeAnalyticsAction
import com.evsazo.shop.pdp.PdpAction
import productpage.SnackbarMessages as SnackbarPresenter2
import com.evsazo.shop.product.detail.stock.AlertInteractor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import productdetail.ProductDetails

class ProductAlertViewModel(
    private val alertInteractor: AlertInteractor,
    private val analytics: PdpAnalyticsTracker,
    private val mapper: OutOfStockStateMapper,
    private val scope: CoroutineScope,
    private val snackbarMessagingInteractor: SnackbarPresenter2,
    productPageController: ProductPageController
) : ViewModel(),
    StockAlertSource {
    /**
     * Holds one undelivered event for slow collectors and replaces older ones, so tryEmit never
     * suspends. With no collector the event is lost.
     */
    private val alertEvents = MutableSharedFlow<PdpAction>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Tracks only the latest alert request, so a newer toggle cancels the earlier one.
     */
    private var alertJob: Job? = null
    private val alertLoading = MutableStateFlow(false)

    val events: MutableSharedFlow<PdpAction> = alertEvents

    /**
     * Stays null until the first successful details arrive. mapLatest drops an unfinished mapping
     * when details or loading change, and the upstream stays active for 300 ms after the last
     * subscriber leaves.
     */
    override val stockAlert: StateFlow<OutOfStockState?> =
        NonNullAlertFlow(productPageController.productDetails)
            .combine(alertLoading) { details, loading -> details to loading }
            .mapLatest { (details, loading) -> mapper.map(details.outOfStock, isLoading = loading, onAlertDisabled = ::onAlertDisabled, onAlertEnabled = ::onAlertEnabled) }
            .stateIn(scope, SharingStarted.WhileSubscribed(300), null)

    internal fun onAlertDisabled(productId: String, analyticsAction: AdobeAnalyticsAction?) {
        setAlert(productId = productId, isEnabled = false, analyticsAction = analyticsAction)
    }

    internal fun onAlertEnabled(productId: String, analyticsAction: AdobeAnalyticsAction?) {
        setAlert(productId = productId, isEnabled = true, analyticsAction = analyticsAction)
    }

    /**
     * Its parameters match the fields of PdpAction.LoginAndSetAlertEnabled, so a login result can
     * replay the request that needed it.
     */
    fun updateAlertIfEnabled(
        productId: String,
        isLoggedIn: Boolean,
        alertEnabled: Boolean,
        alertMeasurement: AdobeAnalyticsAction?
    ) {
        // Does nothing unless the login succeeded.
        if (isLoggedIn) setAlert(productId, alertEnabled, alertMeasurement)
    }

    private fun handleAlertError(
        productId: String,
        throwable: Throwable,
        isEnabled: Boolean,
        analyticsAction: AdobeAnalyticsAction?
    ) {
        // LoginRequired carries the product, the wanted state and the measurement, so the request
        // can be retried after login. Cancellation is rethrown rather than shown as an error.
        when (throwable) {
            is AlertInteractor.LoginRequired ->
                alertEvents.tryEmit(
                    PdpAction.LoginAndSetAlertEnabled(
                        productId = productId,
                        isEnabled = isEnabled,
                        measurement = analyticsAction
                    )
                )
            is CancellationException -> throw throwable
            else ->
                snackbarMessagingInteractor.show(FormattedText.Resource(R.string.stock_alert_error))
        }
    }

    private fun trackAnalytics(action: AdobeAnalyticsAction) {
        analytics.sendMeasurement(action)
    }

    /** Emits only the product details of successful, non-null results. */
    private class NonNullAlertFlow(
        private val source: Flow<Result<ProductDetails>>
    ) : Flow<ProductDetails> {
        override suspend fun collect(collector: FlowCollector<ProductDetails>) {
            source
                .collect(object : FlowCollector<Result<ProductDetails>> {
                    override suspend fun emit(value: Result<ProductDetails>) {
                        // Failed or null results are skipped, so stockAlert keeps its last value
                        // when a refresh fails.
                        value.getOrNull()?.let { collector.emit(it) }
                    }
                })
        }
    }

    /**
     * Calling this while a request is running cancels that request and keeps the loading flag set
     * for the new one.
     */
    private fun setAlert(productId: String, isEnabled: Boolean, analyticsAction: AdobeAnalyticsAction?) {
        analyticsAction?.let(::trackAnalytics)
        alertJob?.cancel()
        alertLoading.value = true
        alertJob = scope.launch {
            runCatching { alertInteractor.setAlert(productId, isEnabled) }
                .onFailure { handleAlertError(productId, it, isEnabled, analyticsAction) }
            // A cancelled job never reaches this line, because handleAlertError rethrows the
            // cancellation. The flag is then left to the job that replaced it.
            alertLoading.value = false
        }
    }
}
