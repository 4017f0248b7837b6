/*
 * Lists the two navigation targets the launch screen can route to: onboarding or main.
 */
package com.evsazo.shop.launch.ui

sealed class LaunchEvent {
    data object StartOnboarding : LaunchEvent()
    data object StartMain : LaunchEvent()
}
