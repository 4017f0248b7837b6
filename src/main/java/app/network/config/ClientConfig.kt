/*
 * Wraps an OkHttpClient in Apollo's default HTTP and WebSocket engines and passes both to the
 * receiver, which is returned for chaining. It also feeds every HttpHeader in a list into a single
 * OkHttp Headers result.
 */
package app.network.config

import okhttp3.Headers
import okhttp3.OkHttpClient
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.HttpHeader

fun ApolloClient.a_2.applyClientConfig(okHttpClient: OkHttpClient): ApolloClient.a_2 {
    n(com.apollographql.apollo3.network.http.DefaultHttpEngine(okHttpClient))
    q(com.apollographql.apollo3.network.ws.DefaultWebSocketEngine(okHttpClient))
    return this
}

fun List<HttpHeader>.buildHeaders(): Headers {
    val builder = Headers.a_2()
    forEach { header ->
        builder.a(header.a(), header.b())
    }
    return builder.f()
}
