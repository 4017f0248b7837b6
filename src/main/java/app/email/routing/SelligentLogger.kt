/*
 * Fires a tracking request for a url in the background and only logs the result. sendTrackingUrl
 * enqueues a GET on a new client with redirects turned off, so a redirect is logged by its status
 * code and not followed.
 */
package app.email.routing

import logging.Logger
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class SelligentLogger {

	fun sendTrackingUrl(url: String) {
		FirebasePerfOkHttpClient.enqueue(
			OkHttpClient.Builder()
				.followRedirects(false)
				.build()
				.newCall(Request.Builder().url(url).build()),
			SelligentCallback(url)
		)
	}

	private class SelligentCallback(private val url: String) : Callback {

		override fun onResponse(call: Call, response: Response) {
			Logger.instance.log("Selligent response ${response.code} for url $url")
			// The body is never read, so closing the response releases its connection.
			response.close()
		}

		override fun onFailure(call: Call, exception: IOException) {
			Logger.instance.logError(exception, "Error logging to selligent $url")
		}
	}
}
