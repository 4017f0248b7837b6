/*
 * Turns the session manager's session stream into constant strings, dropping consecutive sessions
 * with an equal shoppingSessionId, so collectors react only when that id actually changes.
 */
package app.onboarding2

import app.session.SessionManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class SessionFlowProvider(
    private val sessionManager: SessionManager,
) {
    // Emits a fixed marker each time the shopping session changes
    fun observeDistinctSessions(): Flow<String> =
        sessionManager
            .observeSession()
            .distinctUntilChanged { old, new ->
                old.shoppingSessionId == new.shoppingSessionId
            }
            .map { "Session" }
}
