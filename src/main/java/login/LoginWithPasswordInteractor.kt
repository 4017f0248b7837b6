/*
 * Logs in with a password by calling the service on the IO scheduler and mapping the response to a
 * Login. On a session error it retries once after a token login. A successful session is flagged
 * as a password login and saved before being wrapped as Success. Every failure, including one
 * thrown while saving, becomes a result value rather than an error in the Single.
 */
package login

import app.session.Login
import app.session.SessionManager
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException

class LoginWithPasswordInteractor(
    private val loginService: LoginService,
    private val sessionManager: SessionManager,
    private val ioScheduler: Scheduler,
    private val loginWithPasswordSessionRefresh: LoginWithPasswordSessionRefresh
) {

    fun login(
        password: String
    ): Single<LoginResult> {
        return loginService.loginWithPassword(password)
            .subscribeOn(ioScheduler)
            .map { it.toLoginSession() }
            .withSessionRefresh(password)
            .map { session ->
                session.passwordLogin = true
                session
            }
            .doOnSuccess { session -> saveSession(session) }
            .map<LoginResult>(LoginResult::Success)
            .onErrorReturn { error -> error.toLoginError() }
    }

    // On a session error, refresh the session and retry the password login
    private fun Single<Login>.withSessionRefresh(password: String): Single<Login> {
        return this.onErrorResumeNext { error ->
            val retry = loginService.loginWithPassword(password).map { it.toLoginSession() }
            loginWithPasswordSessionRefresh.handleSessionError(error, retry)
        }
    }

    private fun saveSession(login: Login) {
        sessionManager.loginWithPassword(login)
    }

    private fun Throwable.toLoginError(): LoginResult {
        // A 401 from the password endpoint means a wrong password, so HttpException code 401 gives
        // InvalidPassword. Any other failure, including other HTTP codes, becomes Error.
        return if (this is HttpException && code() == 401) {
            LoginResult.InvalidPassword
        } else {
            LoginResult.Error(this)
        }
    }

    sealed class LoginResult {
        data class Success(val login: Login) : LoginResult()
        data class Error(val error: Throwable) : LoginResult()
        data object InvalidPassword : LoginResult()
    }
}
