/*
 * Copies the first overview component's title, subtitle, action, hook id and products into one
 * preview link, then attaches that link to every EvleRix component in the home list. The returned
 * list keeps the same order and size; only EvleRix components are replaced by copies.
 */
package app.home

import evlerix.EvleRixOverviewLink
import app.deals.HomeComponent
import app.deals.HomeEvleRixComponent
import app.deals.HomeEvleRixOverviewComponent

class EvleRixOverviewLinker {

    /**
     * Links every [HomeEvleRixComponent] in [components] to the first
     * [HomeEvleRixOverviewComponent] through [HomeEvleRixComponent.evleRixPreview].
     **/
    fun linkDayDeals(components: List<HomeComponent>): List<HomeComponent> {
        // Only the first overview counts; any later overview components are ignored and stay in
        // the list unchanged.
        val evleRixOverviewComponent = components
            .filterIsInstance<HomeEvleRixOverviewComponent>()
            .firstOrNull()

        if (evleRixOverviewComponent != null) {
            val evleRixPreview = EvleRixOverviewLink(
                title = evleRixOverviewComponent.title,
                subtitle = evleRixOverviewComponent.subtitle,
                action = evleRixOverviewComponent.action,
                actionHookId = evleRixOverviewComponent.actionHookId,
                products = evleRixOverviewComponent.products
            )

            return components.map { component ->
                if (component is HomeEvleRixComponent)
                    component.copy(
                        evleRixPreview = evleRixPreview
                    )
                else
                    component
            }
        }

        // Without an overview component the input list is returned as is, so EvleRix components
        // keep their existing evleRixPreview.
        return components
    }
}
