/*
 * Stores whether chat has pending actions under the key that ChatPendingActionsReader observes.
 */
package chat.pending

import preferences.PreferenceStore

class ChatPendingActionsWriter(
    private val preferences: PreferenceStore,
) {

    fun setPendingActions(hasPendingActions: Boolean) {
        preferences.put("CHAT_PENDING_ACTIONS", hasPendingActions)
    }
}
