/*
 * Holds four push-notification flags with hand-written value semantics. Equality and the hash
 * cover all four fields, and toString prints each flag under an is-prefixed name. Because the
 * fields are private, callers can only compare or print instances.
 */
package app.push

class PushNotificationStatus(
    private val userNotificationsEnabled: Boolean,
    private val pushPermissionGranted: Boolean,
    private val pushPrivacyFeatureEnabled: Boolean,
    private val pushTokenRegistered: Boolean,
) {

    /**
     * Equality decides whether a new status counts as a change in PushStatusStore, because its
     * StateFlow drops values equal to the current one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PushNotificationStatus

        if (userNotificationsEnabled != other.userNotificationsEnabled) return false
        if (pushPermissionGranted != other.pushPermissionGranted) return false
        if (pushPrivacyFeatureEnabled != other.pushPrivacyFeatureEnabled) return false
        return pushTokenRegistered == other.pushTokenRegistered
    }

    override fun hashCode(): Int {
        return java.util.Objects.hash(
            userNotificationsEnabled,
            pushPermissionGranted,
            pushPrivacyFeatureEnabled,
            pushTokenRegistered,
        )
    }

    override fun toString(): String {
        return "PushNotificationStatus(isUserNotificationsEnabled=$userNotificationsEnabled, isPushPermissionGranted=$pushPermissionGranted" +
            ", isPushPrivacyFeatureEnabled=$pushPrivacyFeatureEnabled, isPushTokenRegistered=$pushTokenRegistered)"
    }
}
