/*
 * Reports the notification feature as enabled: isEnabled always returns true.
 */
package app.notifications;

public abstract class NotificationFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
