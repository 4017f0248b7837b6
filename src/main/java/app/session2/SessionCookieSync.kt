/*
 * Keeps the platform CookieManager in step with the current session. On start it removes all
 * cookies and writes the installation-id and channel cookies, then subscribes to the session
 * stream. Each present session writes the shopping session cookie for wspDomain, and each empty
 * one repeats the removal and reset. Every write is skipped while the provider reports the cookie
 * manager unavailable.
 */
package app.session2

import ak.ActivityComponentImpl
import ak.CookieManagerProvider
import android.webkit.CookieManager
import app.session.Session
import app.session.SessionManager
import kotlinx.coroutines.runBlocking
import app.coroutines2.SuspendingLoader
import r20.ProductCardControllerContract
import io.reactivex.rxjava3.kotlin.subscribeBy
import logging.Logger

class SessionCookieSync(
    private val shoppingContextDomain: String,
    private val wspDomain: String,
    private val rethrowErrors: Boolean,
    private val cookieManagerProvider: CookieManagerProvider,
    private val sessionManager: SessionManager,
    private val installationIdProvider: SuspendingLoader,
    private val schedulerProvider: ProductCardControllerContract
) : ActivityComponentImpl {

    /**
     * Resetting before subscribing means the cookie state is rebuilt even if the stream emits
     * nothing at first.
     */
    override fun start() {
        resetCookies()
        observeSession()
    }

    private fun observeSession() {
        sessionManager.sessionObservable
            .subscribeOn(schedulerProvider.subscribeScheduler())
            .observeOn(schedulerProvider.observeScheduler())
            .doOnNext { sessionOptionalOfSession ->
                if (sessionOptionalOfSession.isPresent) {
                    setSessionCookie(sessionOptionalOfSession.get())
                } else {
                    resetCookies()
                }
            }.subscribeBy(onError = ::onError)
    }

    /**
     * Logs every stream error, then also throws from inside the error callback when rethrowErrors
     * is set.
     */
    private fun onError(throwable: Throwable) {
        Logger.instance.f(throwable, "Error while observing session")
        if (rethrowErrors) {
            throw RuntimeException("Error while observing session", throwable)
        }
    }

    /**
     * A null or blank shoppingSessionId makes formatCookieHeader return an expiring header, so the
     * cookie is cleared rather than set. The flush runs in the completion callback, after the set
     * has finished.
     */
    private fun setSessionCookie(session: Session) {
        if (cookieManagerProvider.isAvailable()) {
            val cookieManager = cookieManagerProvider.cookieManager()
            cookieManager.setCookie(
                wspDomain,
                formatCookieHeader(
                    name = "BOL-SHOPPING-SESSION-ID",
                    value = session.shoppingSessionId
                )
            ) {
                cookieManager.flush()
            }
        }
    }

    /**
     * Blocks the calling thread until the installation id is loaded. Any failure, including the
     * cast or a cookie call, is logged and swallowed, so start still goes on to observe the
     * session.
     */
    private fun resetCookies() {
        try {
            val installationId = runBlocking {
                installationIdProvider.save() as String
            }
            if (cookieManagerProvider.isAvailable()) {
                cookieManagerProvider.cookieManager().apply {
                    // All cookies are removed first, and only then are the installation and
                    // channel cookies written.
                    removeAllCookie()
                    setAcceptCookie(true)
                    setSessionIdCookies(this, installationId)
                    setCookie(shoppingContextDomain, "shoppingContextChannel=androidapp;")
                    flush()
                }
            }
        } catch (throwable: Throwable) {
            Logger.instance.e(throwable)
        }
    }

    /**
     * Writes the same installation id under two cookie names on shoppingContextDomain.
     */
    private fun setSessionIdCookies(cookieManager: CookieManager, installationId: String) {
        cookieManager.setCookie(shoppingContextDomain, "bltgSessionId=$installationId;")
        cookieManager.setCookie(shoppingContextDomain, "BUI=$installationId;")
    }

    companion object CookieFormat {

        // A missing or blank value expires the cookie instead of setting it
        private fun formatCookieHeader(name: String, value: String?): String {
            return if (value.isNullOrBlank()) {
                "$name=; Path=/nl; Secure; HttpOnly; expires=Thu, 01 Jan 1970 00:00:00 GMT;"
            } else {
                "$name=$value; Path=/nl; Secure; HttpOnly;"
            }
        }
    }
}
