/*
 * Contract of the notification opt-in: clicks arrive through setCallback and permission outcomes
 * through onResult, while navigation events, button states, one-time messages and a Boolean go out
 * as flows.
 */
package app.notifications2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface PermissionController {

    fun setCallback(click: NotificationButtonAction)

    val state: Flow<OptInNavigationEvent>

    val rationale: SharedFlow<NotificationButtonViewState>

    fun showMessage(page: String)

    val granted: SharedFlow<OptInEffectEvent>

    val denied: SharedFlow<Boolean>

    /**
     * Takes the outcome of a permission request.
     */
    fun onResult(notificationsPermissionStatus: PermissionResult)
}
