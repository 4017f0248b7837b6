/*
 * Logs in with the stored private token, and through login also raises the security level. The
 * token call runs on the IO scheduler and is retried once after a session refresh on a session
 * error. A successful session is saved before becoming Success. A 401 terminates the session and
 * yields LoggedOut, and other failures become Error, so the returned Single carries results
 * instead of errors.
 */
package login

import app.auth3.TokenStorage
import app.session.Login
import app.session.SessionManager
import sessionid.ApplicationSessionIdRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException

class LoginWithTokenInteractor(
    private val loginService: LoginService,
    private val tokenRepository: TokenStorage,
    private val sessionManager: SessionManager,
    private val ioScheduler: Scheduler,
    private val loginWithTokenSessionRefresh: LoginWithTokenSessionRefresh,
    private val applicationSessionIdRepository: ApplicationSessionIdRepository
) {

    fun loginWithStoredToken(): Single<LoginResult> {
        val token = tokenRepository.getToken()
        // With no token, or an empty one, no request is made and the result is LoggedOut.
        return if (token == null || token.isEmpty()) {
            Single.just(LoginResult.LoggedOut)
        } else {
            loginService.loginWithToken(applicationSessionIdRepository.get(), String(token))
                .subscribeOn(ioScheduler)
                .map { it.toLoginSession() }
                .retryWithToken(token)
                .doOnSuccess { session -> sessionManager.loginWithToken(session) }
                .map { response -> LoginResult.success(response) }
                .onErrorResumeNext { e ->
                    onLoginError(e)
                }
        }
    }

    fun login(): Single<LoginResult> {
        return loginWithStoredToken()
            .flatMap { result ->
                if (result is LoginResult.Success) {
                    val completable = loginService.updateSecurityLevel()
                        .subscribeOn(ioScheduler)

                    // This is set when the flatMap runs, before the security-level request is
                    // subscribed. A failed request still turns the whole result into Error.
                    result.login.passwordLogin = true

                    completable
                        .toSingleDefault<LoginResult>(result)
                        .onErrorReturn { LoginResult.error(it) }
                } else {
                    Single.just(result)
                }
            }
    }

    private fun Single<Login>.retryWithToken(token: CharArray): Single<Login> {
        // There is only one retry, because the retry Single itself has no session-error handling.
        return onErrorResumeNext { error ->
            val retry = loginService.loginWithToken(applicationSessionIdRepository.get(), String(token))
                .subscribeOn(ioScheduler)
                .map { it.toLoginSession() }
            loginWithTokenSessionRefresh.handleSessionError(error, retry)
        }
    }

    // An unauthorized token clears the session
    private fun onLoginError(e: Throwable): Single<LoginResult> {
        // Returns LoggedOut whether terminating the session completes or fails.
        return if (e is HttpException && e.code() == 401) {
            sessionManager.terminateSessionAsync(false)
                .toSingleDefault(LoginResult.loggedOut())
                .onErrorReturnItem(LoginResult.loggedOut())
        } else {
            Single.just(LoginResult.error(e))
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
