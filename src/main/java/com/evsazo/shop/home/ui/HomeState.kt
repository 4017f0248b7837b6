/*
 * Models the home screen as one of three states: loading, failure, or a loaded success carrying
 * the search bar, alert banner, component list and display flags.
 */
package com.evsazo.shop.home.ui

import alertbanner.AlertBannerState
import app.deals.HomeComponent
import app.deals.HomeSearchBarComponent

sealed class HomeState {
    data object Loading : HomeState()
    data object Failure : HomeState()
    data class Success(
        val containerM2Id: String?,
        val searchBarComponent: HomeSearchBarComponent?,
        val emergency: AlertBannerState?,
        val components: List<HomeComponent>,
        val isEvleRixResizeEnabled: Boolean,
        val isDisplayAdLazyLoadingEnabled: Boolean,
        val shouldShowEvleRixTooltip: Boolean
    ) : HomeState()
}
