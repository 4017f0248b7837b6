/*
 * Turns a failed subscription call into a message for the user. Only HttpException error bodies
 * are parsed, with Moshi, into SubscriptionError. Every other case falls back to one fixed string
 * resource.
 */
package analytics.adobe

import android.content.Context
import com.evsazo.shop.pdp.subscription.SubscriptionError
import com.squareup.moshi.Moshi
import retrofit2.HttpException
import tm.R
import logging.Logger

class SubscriptionErrorParser(
    private val moshi: Moshi,
    private val context: Context,
) {
    private fun defaultErrorMessage(): String = context.getString(R.string.core_ui_substitution_common_cares_no_articles_text)

    fun parseErrorMessage(throwable: Throwable): String {
        if (throwable !is HttpException) return defaultErrorMessage()
        try {
            // A missing response or body makes the !! throw, which the catch logs before returning
            // the default; a parsed body without a message also gives the default.
            return moshi
                .adapter(SubscriptionError::class.java)
                .fromJson(throwable.response()?.errorBody()?.string()!!)
                ?.message ?: defaultErrorMessage()
        } catch (e: Exception) {
            Logger.instance.warn(e, "Failed to parse subscription error")
            return defaultErrorMessage()
        }
    }
}
