/*
 * Helpers over NotificationStatus: one builds a map giving every InboxCategory the same value, and
 * each predicate is true when any category holds one of its values, so an empty map makes every
 * predicate false.
 */
package app.notifications2

import app.inbox.InboxCategory
import app.notifications2.NotificationStatus.NotificationStatusValue

internal fun NotificationStatusValue.toStatusMap(): NotificationStatus =
    NotificationStatus(InboxCategory.entries.associateWith { this })

internal fun NotificationStatus.hasAnonymousUser(): Boolean =
    status.values.any { it == NotificationStatusValue.USER_IS_ANONYMOUS }

internal fun NotificationStatus.requiresSystemSettings(): Boolean =
    status.values.any { it == NotificationStatusValue.REQUIRE_FULL_SYSTEM_SETTINGS || it == NotificationStatusValue.REQUIRE_IN_APP_PERMISSION }

internal fun NotificationStatus.isUnavailable(): Boolean =
    status.values.any { it == NotificationStatusValue.UNAVAILABLE }
