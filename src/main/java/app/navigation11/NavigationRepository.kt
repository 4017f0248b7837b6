/*
 * Loads category navigation through NavigationApi on the IO dispatcher and maps the response into
 * domain models. Every exception, from the network or from mapping, is returned as a failed Result
 * instead of being thrown.
 */
package app.navigation11

import com.evsazo.shop.category.data.NavigationItemResponse
import com.evsazo.shop.category.data.NavigationResponse
import dispatchers.AppDispatchers
import kotlinx.coroutines.withContext
import com.evsazo.shop.navigation.model.CategoryNavigation
import com.evsazo.shop.navigation.model.NavigationItem

class NavigationRepository(
    private val navigationService: NavigationApi
) : com.evsazo.shop.navigation.model.NavigationRepository {

    override suspend fun getNavigation(id: Long, levels: IntArray): Result<CategoryNavigation> {
        return withContext(AppDispatchers.Dispatchers.io()) {

            runCatching {
                // For example, intArrayOf(1, 2) becomes "1,2", and an empty array becomes an empty
                // string.
                val levelsIds = levels.joinToString(",")

                navigationService.fetchNavigation(id, levelsIds)
            }.mapCatching { it.toNavigation() }
        }
    }

    /**
     * Only the menu items and the tracking field are carried over.
     */
    private fun NavigationResponse.toNavigation(): CategoryNavigation {
        return CategoryNavigation(
            items = menuItems.map { it.toNavigationItem() },
            tracking = adobeTracking
        )
    }

    /**
     * Maps an item together with its children recursively, to any depth. A null action url becomes
     * an empty string, and a missing measurement becomes a null measurement.
     */
    private fun NavigationItemResponse.toNavigationItem(): NavigationItem {
        return NavigationItem(
            id = id,
            title = title,
            imageUrl = imageUrl,
            imageHeaderUrl = imageHeaderUrl,
            type = action.type,
            url = action.url.orEmpty(),
            children = children.map { it.toNavigationItem() },
            measurement = measurement?.clickedMenuItem
        )
    }

}
