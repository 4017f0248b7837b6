/*
 * Builds the opt-in view model fixed to the PROMOTIONS category and returns it only through the
 * PermissionController interface.
 */
package app.notifications2

import app.inbox.CountrySelector
import app.inbox.InboxCategory

object NotificationOptInFactory {
    fun create(
        airshipRepository: CountrySelector,
        pushOptInsStatusProvider: ResultMapper,
        analytics: NotificationOptInAnalytics,
    ): PermissionController =
        NotificationOptInViewModel(
            airshipRepository,
            InboxCategory.PROMOTIONS,
            analytics,
            pushOptInsStatusProvider,
        )
}
