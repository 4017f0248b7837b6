/*
 * Builds a HorizontalLayout by passing each layout item to the caller's map function, in order,
 * and dropping every item for which it returns null.
 */
package app.home

import app.deals.HomeComponent
import app.deals.HorizontalLayout
import app.home.components.HomeComponent as LayoutItem
import com.evsazo.shop.home.data.response.HomeHorizontalLayoutResponse

class HomeHorizontalLayoutMapper {
    fun mapLayout(
        response: HomeHorizontalLayoutResponse,
        map: (LayoutItem) -> HomeComponent?
    ) = HorizontalLayout(
        items = response.data.layoutItems.mapNotNull(map)
    )
}
