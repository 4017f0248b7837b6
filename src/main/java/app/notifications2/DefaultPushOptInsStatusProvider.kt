/*
 * Derives per-category push notification statuses by combining the selected categories, the
 * session and the latest permission result. combine emits nothing until each of the three flows
 * has produced a value, and after that it recomputes on every change to any of them. Anonymous
 * sessions and non-granted permissions collapse to a single status; only a granted permission
 * yields a per-category map.
 */
package app.notifications2

import app.session.SessionManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import app.inbox.CountrySelector
import app.inbox.InboxCategory
import app.notifications2.NotificationStatus.NotificationStatusValue

class DefaultPushOptInsStatusProvider(
    val notificationManager: PermissionPolicy,
    private val airshipRepository: CountrySelector,
    private val sessionManager: SessionManager,
) : ResultMapper {
    override fun map(permissionFlow: SharedFlow<PermissionResult>): Flow<NotificationStatus> =
        combine(airshipRepository.countries, sessionManager.sessionFlow, permissionFlow) { channels, session, permission ->
            if (session?.isLoggedIn != true) return@combine NotificationStatusValue.USER_IS_ANONYMOUS.toStatusMap()
            when (permission) {
                PermissionResult.DENIED_PERMANENTLY -> NotificationStatusValue.REQUIRE_FULL_SYSTEM_SETTINGS.toStatusMap()
                PermissionResult.DENIED_ONCE, PermissionResult.DISMISSED -> NotificationStatusValue.REQUIRE_IN_APP_PERMISSION.toStatusMap()
                PermissionResult.GRANTED -> {
                    val channelStatuses =
                        mutableMapOf<InboxCategory, NotificationStatusValue>().apply {
                            // Every InboxCategory entry is put, so the granted map holds a value
                            // for each category.
                            InboxCategory.entries.forEach { channelId ->
                                val channelPermissionDenied = !notificationManager.shouldShowRationale(NotificationCategory.fromOptIn(channelId))
                                put(
                                    channelId,
                                    when {
                                        channelPermissionDenied -> NotificationStatusValue.REQUIRE_CHANNEL_SYSTEM_SETTINGS
                                        channelId in channels -> NotificationStatusValue.OPTED_IN
                                        else -> NotificationStatusValue.OPTED_OUT
                                    },
                                )
                            }
                        }
                    NotificationStatus(channelStatuses)
                }
            }
        }
}
