/*
 * Re-exports three layout resource IDs as static fields that are not final and can be reassigned.
 */
package app.notifications;

public abstract class LayoutIds {


    public static int dialogRateApp = R.layout.dialog_rate_app;
    public static int promoReminderItem = R.layout.promo_reminder_item;
    public static int chatNotificationTooltip = R.layout.chat_notification_tooltip;
}
