/*
 * Launch screen state: either loading, or an error with the version details and the error whose
 * message is shown.
 */
package com.evsazo.shop.launch.ui

import launcher.ProductCardControllerContract

sealed class LaunchState {
    data object ShowLoading : LaunchState()
    data class ShowError(
        val version: String,
        val versionCode: Int,
        val launchError: ProductCardControllerContract
    ) : LaunchState()
}
