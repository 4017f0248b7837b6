package app.session

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Optional
import kotlin.coroutines.EmptyCoroutineContext

/**
 * SessionStateHolder keeps the current session and exposes it as a flow
 * and as observable streams.
 */
class SessionStateHolder(): SessionStore {
    /**
     * Starts at null; the session property, both streams and every getter read this one state.
     */
    private val sessionState: MutableStateFlow<Session?> = pl0.o0_2.a(null)
    /**
     * Values are wrapped in Optional so that a missing session can still be emitted, as empty.
     */
    override val sessionObservable: Observable<Optional<Session>> = tl0.h_2.d(OptionalSessionFlow(sessionState), EmptyCoroutineContext)
    override val sessionFlow: Flow<Session?> = pl0.i_2.A(sessionState)

    override fun getCustomerNumber(): String? {
        return session?.login?.customerNumber
    }

    override fun getCurrentLogin(): Login? {
        return session?.login
    }

    override fun getShoppingSessionId(): String? {
        return session?.shoppingSessionId
    }

    override fun getName(): String? {
        return session?.login?.name
    }

    override var session: Session?
        get() = sessionState.value
        set(value) {
            sessionState.value = value
        }

    override val sessionStates: Observable<Session>
        get() = sessionObservable
            .n {
                it.isPresent
            }
            .t { it.get() }

    override fun hasLoginName(): Boolean {
        val session = this.session
        // True only with a login that has a non-empty customer number, as in Session.isLoggedIn.
        return session != null && session.isLoggedIn
    }

    /**
     * Emits every session of the given flow wrapped in an Optional.
     */
    class OptionalSessionFlow(private val flow: Flow<Session?>): Flow<Optional<Session>> {
        override suspend fun b(collector: FlowCollector<Optional<Session>>) {
            return flow.b(OptionalSessionCollector(collector))
        }

        class OptionalSessionCollector(
            private val collector: FlowCollector<Optional<Session>>,
        ): FlowCollector<Session?> {
            override suspend fun a(value: Session?) = collector.a(Optional.ofNullable(value))
        }
    }
}
