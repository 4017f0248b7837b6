/*
 * Builds the app's Apollo GraphQL client that sends requests to the environment's shop API host.
 * Five Apollo HTTP interceptors add headers to each request, in the order they are registered. A
 * PersistedQueryNotFoundInterceptor wraps the response flows. The requests themselves go out
 * through an OkHttp client that carries the passthrough and API key interceptors. Automatic
 * persisted queries are always turned on, and only the HTTP method for hashed queries varies.
 */
package app.network

import apikey.ApiKeyInterceptor
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import app.environment.ShopEnvironment
import com.apollographql.apollo3.network.okHttpClient
import okhttp3.OkHttpClient

/**
 * Provider for Apollo Client.
 */
object ApolloClientProvider {
    /**
     * Each call builds a new client, and nothing is cached here.
     */
    fun createClient(
        apiKeyHeaderInterceptor: ApiKeyInterceptor,
        clientIdentifierHeaderInterceptor: ClientHeaderInterceptor,
        sessionHeaderInterceptor: SessionHeaderInterceptor,
        clientInfoHeaderInterceptor: ClientInfoHeaderInterceptor,
        countryHeaderInterceptor: LanguageCountryHeaderInterceptor,
        customerContextHeadersInterceptor: CustomerContextHeadersInterceptor,
        chuckerInterceptor: app.network2.PassthroughInterceptor,
        environment: ShopEnvironment,
        featureFlags: FeatureFlags
    ): com.apollographql.apollo3.ApolloClient {
        // True when the environment forces persisted queries or the flag is on; for example, not
        // forced but flag enabled still gives true, so hashed queries are sent as GET.
        val persistedQueries = environment.shopApi.forcePersistedQueries || featureFlags.isEnabled(Feature.SIMPLE_PERSISTED_QUERIES)

        // The OkHttp interceptors run after the Apollo HTTP interceptors, with the passthrough
        // interceptor first and the API key second. Full query documents are always sent by POST.
        return okHttpClient(
            com.apollographql.apollo3.ApolloClient.Builder()
                .addHttpInterceptor(countryHeaderInterceptor)
                .addHttpInterceptor(clientIdentifierHeaderInterceptor)
                .addHttpInterceptor(sessionHeaderInterceptor)
                .addHttpInterceptor(clientInfoHeaderInterceptor)
                .addHttpInterceptor(customerContextHeadersInterceptor)
                .addInterceptor(PersistedQueryNotFoundInterceptor()),
            OkHttpClient.Builder()
                .addInterceptor(chuckerInterceptor)
                .addInterceptor(apiKeyHeaderInterceptor)
                .build()
        ).serverUrl(environment.shopApi.host)
            .autoPersistedQueries(
                httpMethodForDocumentQueries = com.apollographql.apollo3.api.http.HttpMethod.Post,
                httpMethodForHashedQueries = if (persistedQueries) com.apollographql.apollo3.api.http.HttpMethod.Get else com.apollographql.apollo3.api.http.HttpMethod.Post
            ).build()
    }

    /** Sends the client's requests through the given OkHttp client (its interceptors add the API key). */
    private fun okHttpClient(builder: com.apollographql.apollo3.ApolloClient.Builder, client: OkHttpClient) =
        builder.okHttpClient(client)
}
