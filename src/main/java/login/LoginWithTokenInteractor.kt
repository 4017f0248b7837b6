package login

import app.auth3.FirebaseEvent
import app.session.Login
import app.session.SessionManager
import sessionid.ApplicationSessionIdRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException

class LoginWithTokenInteractor(
    private val loginService: LoginService,
    private val tokenRepository: FirebaseEvent,
    private val sessionManager: SessionManager,
    private val ioScheduler: Scheduler,
    private val loginWithTokenSessionRefresh: LoginWithTokenSessionRefresh,
    private val applicationSessionIdRepository: ApplicationSessionIdRepository
) {

    /**
     * A null or empty token gives LoggedOut without any network call.
     */
    fun loginWithStoredToken(): Single<LoginResult> {
        val token = tokenRepository.getToken()
        // j = just, r = subscribeOn, k = map, d = doOnSuccess, m = onErrorResumeNext
        return if (token == null || token.isEmpty()) {
            Single.j(LoginResult.LoggedOut)
        } else {
            loginService.loginWithToken(applicationSessionIdRepository.get(), String(token))
                .r(ioScheduler)
                .k { it.toLoginSession() }
                .retryWithToken(token)
                .d { session -> sessionManager.update(session) }
                .k { response -> LoginResult.success(response) }
                .m { e ->
                    onLoginError(e)
                }
        }
    }

    /**
     * The security level is raised only after Success. If the PUT fails, the Success becomes
     * Error.
     */
    fun login(): Single<LoginResult> {
        // g = flatMap; w = subscribeOn, A = toSingleDefault, n = onErrorReturn
        return loginWithStoredToken()
            .g { result ->
                if (result is LoginResult.Success) {
                    val completable = loginService.updateSecurityLevel()
                        .w(ioScheduler)

                    // This runs before the PUT is subscribed, so the flag stays set on this Login
                    // even if the PUT fails.
                    result.login.passwordLogin = true

                    completable
                        .A<LoginResult>(result)
                        .n { LoginResult.error(it) }
                } else {
                    // LoggedOut and Error pass through without the PUT.
                    Single.j(result)
                }
            }
    }

    private fun Single<Login>.retryWithToken(token: CharArray): Single<Login> {
        // Only the first failure gets a retry. The application session id is read again when the
        // error occurs, not reused from the first request.
        return m { error ->
            val retry = loginService.loginWithToken(applicationSessionIdRepository.get(), String(token))
                .r(ioScheduler)
                .k { it.toLoginSession() }
            loginWithTokenSessionRefresh.handleSessionError(error, retry)
        }
    }

    // An unauthorized token clears the session; o = onErrorReturnItem
    private fun onLoginError(e: Throwable): Single<LoginResult> {
        // Only 401 clears the session. If clearing fails, the result is still LoggedOut.
        return if (e is HttpException && e.code() == 401) {
            sessionManager.clearSession(false)
                .A(LoginResult.loggedOut())
                .o(LoginResult.loggedOut())
        } else {
            // Other failures keep the session and report Error.
            Single.j(LoginResult.error(e))
        }
    }

    sealed class LoginResult {
        data class Success(val login: Login) : LoginResult()
        data class Error(val error: Throwable) : LoginResult()
        data object LoggedOut : LoginResult()

        companion object {

            fun success(login: Login): LoginResult = Success(login)

            fun error(error: Throwable): LoginResult = Error(error)

            fun loggedOut(): LoginResult = LoggedOut
        }
    }
}
