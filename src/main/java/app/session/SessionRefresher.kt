package app.session

import io.reactivex.rxjava3.core.Completable
import logging.Logger

class SessionRefresher(private val sessionManager: SessionManager,
                       private val getSessionsInteractor: GetSessionsInteractor) {
    fun refreshSession(): Completable {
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
