package app.session

import ih0.b_2
import logging.Logger

class SessionRefresher(private val sessionManager: SessionManager,
                       private val getSessionsInteractor: GetSessionsInteractor) {
    fun refreshSession(): b_2 {
        return getSessionsInteractor.loadSession()
            .k { session: Session ->
                Logger.instance.log(TAG, "Refreshing session... Session login name exist: " + (session.login?.name?.isNotEmpty() == true))
                // Replaces whatever session the manager held with the freshly loaded one.
                sessionManager.session = session
            }
            .i()
    }

    companion object {
        private val TAG = SessionRefresher::class.java.simpleName
    }
}
