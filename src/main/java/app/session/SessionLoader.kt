package app.session

import com.evsazo.shop.session.remote.SessionResponse
import ih0.p_2
import ih0.q_2
import session.SessionApi
import session.SessionInfoMapper
import sessionid.ApplicationSessionIdRepository

class SessionLoader(private val sessionService: SessionApi,
                    private val ioScheduler: p_2,
                    private val applicationSessionIdRepository: ApplicationSessionIdRepository):
    GetSessionsInteractor {
    private val sessionMapper = SessionInfoMapper()

    override fun loadSession(): q_2<Session> {
        // Sends the stored application session id, then maps the response into a Session with the
        // mapper created once per loader.
        return sessionService.fetchSession(applicationSessionIdRepository.get())
            .r(ioScheduler)
            .k { response: SessionResponse ->
                sessionMapper.toSessionInfo(response)
            }
    }
}
