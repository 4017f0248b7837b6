/*
 * Maps each InboxCategory to one NotificationStatusValue describing its notification opt-in state
 * or what blocks it.
 */
package app.notifications2

import app.inbox.InboxCategory

data class NotificationStatus(
    val status: Map<InboxCategory, NotificationStatusValue>
) {
    enum class NotificationStatusValue {
        REQUIRE_FULL_SYSTEM_SETTINGS,
        REQUIRE_IN_APP_PERMISSION,
        USER_IS_ANONYMOUS,
        OPTED_IN,
        OPTED_OUT,
        REQUIRE_CHANNEL_SYSTEM_SETTINGS,
        UNAVAILABLE
    }
}
