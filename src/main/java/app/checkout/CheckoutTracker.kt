package app.checkout

import analytics.ConversionEvent
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Reports each completed purchase to the analytics as a purchase conversion while the given scope
 * is active. A started checkout is reported by the basket's checkout button, a canceled one not.
 */
class CheckoutTracker(
    private val checkoutStateMachine: CheckoutStateMachine,
    private val analytics: AnalyticsTracker,
) {

    fun a(scope: CoroutineScope) {
        checkoutStateMachine.events()
            .filter { it == CheckoutEvent.COMPLETED }
            .onEach { analytics.dispatch(AnalyticsAction(appsFlyer = ConversionEvent.PURCHASE)) }
            .launchIn(scope)
    }
}
