package app.navigation11

import com.evsazo.shop.category.data.NavigationItemResponse
import com.evsazo.shop.category.data.NavigationResponse
import dispatchers.AppDispatchers
import kotlinx.coroutines.withContext
import navigation.CategoryNavigation
import navigation.CategoryNavigationRepository
import navigation.NavigationItem

class NavigationRepository(
    private val navigationService: NavigationApi
) : CategoryNavigationRepository {

    override suspend fun getNavigation(id: Long, levels: IntArray): Result<CategoryNavigation> {
        // The request and the mapping both run on the IO dispatcher.
        return withContext(AppDispatchers.Dispatchers.io()) {

            // Request and mapping failures both become a failed Result instead of escaping.
            runCatching {
                // For example, levels [1, 2] become "1,2", and an empty array sends an empty
                // string.
                val levelsIds = levels.joinToString(",")

                navigationService.fetchNavigation(id, levelsIds)
            }.mapCatching { it.toNavigation() }
        }
    }

    private fun NavigationResponse.toNavigation(): CategoryNavigation {
        return CategoryNavigation(
            menus = menuItems.map { it.toNavigationItem() },
            adobeTracking = adobeTracking
        )
    }

    /**
     * Children are mapped recursively. A missing action URL becomes an empty string.
     */
    private fun NavigationItemResponse.toNavigationItem(): NavigationItem {
        return NavigationItem(
            id = id,
            title = title,
            imageUrl = imageUrl,
            imageHeaderUrl = imageHeaderUrl,
            actionType = action.type,
            actionValue = action.url.orEmpty(),
            children = children.map { it.toNavigationItem() },
            measurement = measurement?.clickedMenuItem
        )
    }

}
