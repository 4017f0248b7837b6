/*
 * Turns each server-driven Action model into a runnable view action, choosing the handler by the
 * model's concrete type. Analytics actions receive the shared tracker. Dialog and wish-list
 * actions receive the page view model. DSA and price-dialog actions become IgnoredAction, while
 * screen-view and unknown actions become NoAction.
 */
package action.mapper

import action.handlers.AddToWishListAction
import action.handlers.IgnoredAction
import action.handlers.NoAction
import action.handlers.ShowDialog
import analytics.events2.ActionAnalyticsEvent
import analytics.events2.M2IdClearAction
import analytics.events2.StateAnalyticsEvent
import app.analytics.AnalyticsTracker
import app.priratro.mapping.SimplePageViewModel
import com.evsazo.sdui.client.model.Action
import com.evsazo.sdui.client.model.AdobeAction
import com.evsazo.sdui.client.model.AdobeState
import com.evsazo.sdui.client.model.AirshipScreenViewAction
import com.evsazo.sdui.client.model.DSAAction
import com.evsazo.sdui.client.model.M2InViewAction
import com.evsazo.sdui.client.model.PriceDialogAction
import com.evsazo.sdui.client.model.ShowDialogAction
import com.evsazo.sdui.client.model.UnknownAction
import com.evsazo.sdui.client.model.WishListAction
import actions.Action as ViewAction

class ActionConverter(
    private val analyticsTracker: AnalyticsTracker,
) {
    /**
     * There is no else branch, so this when compiles only because its branches cover every Action
     * subtype; any new subtype needs its own branch here.
     */
    fun create(viewModel: SimplePageViewModel, action: Action): ViewAction = when (action) {
        is AdobeAction -> ActionAnalyticsEvent(
            analyticsTracker,
            action.action,
            action.contextData
        )

        is AdobeState -> StateAnalyticsEvent(
            analyticsTracker,
            action.state,
            action.contextData
        )

        is ShowDialogAction -> ShowDialog(
            viewModel,
            action.slots,
            action.background,
            action.dismissible
        )

        is WishListAction -> AddToWishListAction(
            viewModel,
            action.productId,
            action.adobeContextData,
            action.m2HookId
        )

        is M2InViewAction -> M2IdClearAction(action.m2Id)

        is DSAAction -> IgnoredAction()
        is PriceDialogAction -> IgnoredAction()

        is AirshipScreenViewAction -> NoAction()

        // UnknownAction is matched by equality rather than by type check, so it is a single object
        // instance, not a class.
        UnknownAction -> NoAction()
    }
}
