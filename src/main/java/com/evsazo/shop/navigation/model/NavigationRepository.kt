package com.evsazo.shop.navigation.model

interface NavigationRepository {
    /**
     * The tree below category [id], [levels] deep.
     */
    suspend fun getNavigation(id: Long, levels: IntArray): Result<CategoryNavigation>
}
