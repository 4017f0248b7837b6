/*
 * Maps a token login result to a Completable. Logged-out and success results both complete, and an
 * error result fails with its carried error, so downstream only sees failures.
 */
package session2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import login.LoginWithTokenInteractor.LoginResult

internal object LoginResultMapper : Function<LoginResult, CompletableSource> {
    override fun apply(result: LoginResult): CompletableSource =
        when (result) {
            is LoginResult.LoggedOut -> Completable.complete()
            is LoginResult.Success -> Completable.complete()
            is LoginResult.Error -> Completable.error(result.error)
        }
}
