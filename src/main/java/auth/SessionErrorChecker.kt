package auth

import okhttp3.Response

/**
 * Tells whether a failure or a response means the session is no longer valid.
 */
interface SessionErrorChecker {
    fun isSessionError(throwable: Throwable): Boolean
    fun isSessionErrorResponse(response: Response): Boolean
}
