package app.session

import com.evsazo.shop.session.remote.SessionResponse
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import session.SessionApi
import session.SessionInfoMapper
import sessionid.ApplicationSessionIdRepository

class SessionLoader(private val sessionService: SessionApi,
                    private val ioScheduler: Scheduler,
                    private val applicationSessionIdRepository: ApplicationSessionIdRepository):
    GetSessionsInteractor {
    private val sessionMapper = SessionInfoMapper()

    override fun loadSession(): Single<Session> {
        // Sends the stored application session id, then maps the response into a Session with the
        // mapper created once per loader.
        return sessionService.fetchSession(applicationSessionIdRepository.get())
            .r(ioScheduler)
            .k { response: SessionResponse ->
                sessionMapper.toSessionInfo(response)
            }
    }
}
