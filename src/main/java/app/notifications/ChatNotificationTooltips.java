/*
 * Singleton that exposes one OneTimeFlag, labelled for the chat notification tooltip and stored
 * under a fixed key, so every caller shares a single flag instance.
 */
package app.notifications;

import app.flags2.OneTimeFlag;

public final class ChatNotificationTooltips {

    public static final ChatNotificationTooltips INSTANCE = new ChatNotificationTooltips();

    private static final OneTimeFlag chatNotificationTooltip = new OneTimeFlag("Chat notification tooltip", "SEEN_CHAT_NOTIFICATION_TOOLTIP");

    private ChatNotificationTooltips() {}

    public final OneTimeFlag getChatNotificationTooltip() {
        return chatNotificationTooltip;
    }
}
