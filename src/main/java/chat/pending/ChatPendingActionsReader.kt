/*
 * Exposes the stored CHAT_PENDING_ACTIONS flag as a flow of Booleans, passing false as its
 * default.
 */
package chat.pending

import kotlinx.coroutines.flow.Flow
import preferences.PreferenceStore

class ChatPendingActionsReader(
    private val preferences: PreferenceStore,
) {

    fun observePendingActions(): Flow<Boolean> {
        return preferences.observe("CHAT_PENDING_ACTIONS", false)
    }
}
