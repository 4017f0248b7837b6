package app.notifications2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Turns the given flow into a Flow; implementations decide how.
 */
interface ResultMapper {
    fun map(permissionFlow: SharedFlow<PermissionResult>): Flow<NotificationStatus>
}
