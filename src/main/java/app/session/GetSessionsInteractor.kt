package app.session

import io.reactivex.rxjava3.core.Single

/**
 * Loads a fresh session from the backend.
 */
interface GetSessionsInteractor {
    fun loadSession(): Single<Session>
}
