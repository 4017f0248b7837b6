/*
 * Reports the chat feature as enabled: isEnabled always returns true.
 */
package app.notifications.state;

public abstract class ChatFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }

}
