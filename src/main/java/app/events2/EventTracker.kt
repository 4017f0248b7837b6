/*
 * Implements SearchTracker by navigating rather than recording anything: each tracking call builds
 * a Destination from its arguments and passes it to the Navigator with a null second argument.
 */
package app.events2

import app.navigation4.Destination
import app.navigation4.Navigator
import app.search3.SearchOrigin
import app.search3.SearchTracker

class EventTracker(
    private val marcoPolo: Navigator
) : SearchTracker {

    override fun trackSearchEvent(
        query: String?,
        categoryCode: String?,
        categoryId: String?,
        origin: SearchOrigin?
    ) {
        // A null origin gives a null searchType, and the other three arguments pass through
        // unchanged, nulls included.
        marcoPolo.navigate(
            Destination.ProductList(
                query = query,
                categoryCode = categoryCode,
                categoryId = categoryId,
                searchType = origin?.label
            ),
            null
        )
    }

    override fun trackResultsShown(id: Long) {
        marcoPolo.navigate(Destination.CategoryNavigation(id = id), null)
    }

    override fun trackSearchQuery(productId: String) {
        marcoPolo.navigate(Destination.ProductPage(productId), null)
    }
}
