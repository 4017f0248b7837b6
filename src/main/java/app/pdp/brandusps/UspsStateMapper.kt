/*
 * Maps brand USP data to UI state, picking the state type from the number of USPs: zero gives only
 * a view-measurement component, one gives Single, and more gives Carousel. The caller's analytics
 * callbacks are wrapped in data-class function objects that bind each action. The UI can then call
 * them with no arguments.
 */
package app.pdp.brandusps

import app.analytics.adobe.AdobeAnalyticsAction
import brand.usp.model.BrandUsp
import brand.usp.model.BrandUsps
import ui.state.UspState
import ui.state.ViewMeasurementComponent
import ui.state.ViewState

class UspsStateMapper(
) {

    fun map(
        brandUsps: BrandUsps?,
        onComponentInView: (AdobeAnalyticsAction) -> Unit,
        onUspClick: (AdobeAnalyticsAction) -> Unit,
    ): ViewState? {
        // Null input gives null, so no state is produced.
        return brandUsps?.let { mapComponent(it, onComponentInView, onUspClick) }
    }

    private fun mapComponent(
        brandUsp: BrandUsps,
        onComponentInView: (AdobeAnalyticsAction) -> Unit,
        onUspClick: (AdobeAnalyticsAction) -> Unit,
    ) = when (brandUsp.usps.size) {
        // With no USPs and no onView action the result is null. Otherwise only view measurement
        // remains.
        0 -> brandUsp.onView?.let { action ->
            ViewMeasurementComponent(onView = action.createAction(onComponentInView))
        }

        // Example: a list of one USP gives Single. Three USPs give a Carousel that holds all
        // three, mapped in order.
        1 -> UspState.Single(
            m2Id = brandUsp.m2Id,
            title = brandUsp.title,
            onView = brandUsp.onView?.let { action -> action.createAction(onComponentInView) },
            usp = brandUsp.usps.first().mapUsp(onUspClick),
        )

        else -> UspState.Carousel(
            m2Id = brandUsp.m2Id,
            title = brandUsp.title,
            onView = brandUsp.onView?.let { action -> action.createAction(onComponentInView) },
            usps = brandUsp.usps.map { it.mapUsp(onUspClick) })
    }

    /**
     * `subtitle` becomes `description`. A missing `onClick` stays null, so the USP gets no click
     * action.
     */
    private fun BrandUsp.mapUsp(onUspClick: (AdobeAnalyticsAction) -> Unit): UspState.Usp = UspState.Usp(
        m2Id = m2Id,
        imageUrl = imageUrl,
        title = title,
        description = subtitle,
        onClick = onClick?.let { OnUspClickAction(onUspClick, it) },
    )

    private fun AdobeAnalyticsAction.createAction(
        onInView: (AdobeAnalyticsAction) -> Unit,
    ) = OnInViewAction(onInView, this)

    /**
     * Because this is a data class, two wrappers built from the same callback and action compare
     * equal, which fresh lambdas would not.
     */
    data class OnInViewAction(
        private val onInView: (AdobeAnalyticsAction) -> Unit,
        private val action: AdobeAnalyticsAction,
    ) : () -> Unit {
        override fun invoke() = onInView(action)
    }

    data class OnUspClickAction(
        private val onClick: (AdobeAnalyticsAction) -> Unit,
        private val action: AdobeAnalyticsAction,
    ) : () -> Unit {
        override fun invoke() = onClick(action)
    }
}
