/*
 * Enum with a single action constant; its entries list is built once from values() when the class
 * loads.
 */
package app.notifications;

import enums.EnumEntriesKt;
import enums.ReadOnlyList;

/**
 * Notification settings actions.
 */
public enum NotificationSettingsAction {
    OPEN_NOTIFICATION_SETTINGS;
    
    private static final ReadOnlyList entries = EnumEntriesKt.enumEntries(NotificationSettingsAction.values());

}
