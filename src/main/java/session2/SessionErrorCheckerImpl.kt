/*
 * Decides whether a failure means the session is invalid. The HTTP status must be 400, 401 or 403,
 * and the code parsed by Moshi from the JSON error body must be one of five session codes.
 * isSessionError reads a Retrofit HttpException and isSessionErrorResponse an OkHttp Response, and
 * both share the same status and code checks.
 */
package session2

import auth.SessionErrorChecker
import com.evsazo.shop.network.ErrorResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import logging.Logger
import okhttp3.Response
import retrofit2.HttpException

class SessionErrorCheckerImpl(
    private val moshi: Moshi
) : SessionErrorChecker {

    /**
     * Any other throwable gives a null response and so false, and because && short-circuits, the
     * error body is read only when the status matches.
     */
    override fun isSessionError(throwable: Throwable): Boolean =
        (throwable as? HttpException)
            ?.response()
            .let { isSessionHttpStatus(it?.code()) && isSessionErrorCode(parseErrorCode(it?.errorBody()?.string())) }

    override fun isSessionErrorResponse(response: Response): Boolean =
        if (isSessionHttpStatus(response.code)) {
            // peekBody leaves the response body itself unconsumed
            isSessionErrorCode(parseErrorCode(response.peekBody(Long.MAX_VALUE).string()))
        } else {
            false
        }

    private fun isSessionHttpStatus(status: Int?): Boolean =
        status in httpStatusCodes

    private fun isSessionErrorCode(code: String?): Boolean =
        code in sessionErrorCodes

    /**
     * A null body gives null, and a JsonDataException, such as a wrong field type, is logged and
     * also yields null.
     */
    private fun parseErrorCode(rawErrorBody: String?): String? =
        rawErrorBody?.let { error ->
            try {
                moshi.adapter(ErrorResponse::class.java).fromJson(error)?.code
            } catch (e: JsonDataException) {
                Logger.error(e)
                null
            }
        }

    companion object {
        private val sessionErrorCodes = listOf(
            "SessionExpired",
            "SessionNotFound",
            "SessionError",
            "InvalidToken",
            "TokenNotActive"
        )
        private val httpStatusCodes = listOf(400, 401, 403)
    }
}
