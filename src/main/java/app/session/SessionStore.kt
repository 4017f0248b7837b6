package app.session

import io.reactivex.rxjava3.core.Observable
import java.util.Optional
import kotlinx.coroutines.flow.Flow

/**
 * Holds the current session; the flow and the streams give every change of it.
 */
interface SessionStore {
    var session: Session?
    val sessionObservable: Observable<Optional<Session>>
    val sessionFlow: Flow<Session?>
    val sessionStates: Observable<Session>
    fun getCustomerNumber(): String?
    fun getCurrentLogin(): Login?
    fun getShoppingSessionId(): String?
    fun getName(): String?
    fun hasLoginName(): Boolean
}
