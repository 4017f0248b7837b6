/*
 * Holds the drawable resource id used as the notification icon.
 */
package app.notifications2;

public abstract class DrawableRes {

    public static int icon = R.drawable.ic_notification_3;
}
