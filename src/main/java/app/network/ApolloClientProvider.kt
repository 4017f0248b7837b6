package app.network

import apikey.ApiKeyInterceptor
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import app.environment.ShopEnvironment
import okhttp3.OkHttpClient

/**
 * Provider for Apollo Client.
 */
object ApolloClientProvider {
    fun createClient(
        apiKeyHeaderInterceptor: ApiKeyInterceptor,
        clientIdentifierHeaderInterceptor: ClientHeaderInterceptor,
        sessionHeaderInterceptor: SessionHeaderInterceptor,
        clientInfoHeaderInterceptor: ClientInfoHeaderInterceptor,
        countryHeaderInterceptor: LanguageCountryHeaderInterceptor,
        customerContextHeadersInterceptor: CustomerContextHeadersInterceptor,
        chuckerInterceptor: p50.a_2,
        environment: ShopEnvironment,
        featureFlags: FeatureFlags
    ): com.apollographql.apollo3.ApolloClient {
        // Either the environment setting or the feature flag is enough to turn on GET for
        // persisted queries; other requests keep Post.
        val persistedQueries = environment.shopApi.forcePersistedQueries || featureFlags.isEnabled(Feature.SIMPLE_PERSISTED_QUERIES)

        // Header interceptors run in the order added, with PersistedQueryNotFoundInterceptor last.
        // chuckerInterceptor and the API key go to the OkHttpClient instead.
        return fb.b_2.a(
            com.apollographql.apollo3.ApolloClient.a_2()
                .a(countryHeaderInterceptor)
                .a(clientIdentifierHeaderInterceptor)
                .a(sessionHeaderInterceptor)
                .a(clientInfoHeaderInterceptor)
                .a(customerContextHeadersInterceptor)
                .b(PersistedQueryNotFoundInterceptor()),
            OkHttpClient.Builder()
                .a(chuckerInterceptor)
                .a(apiKeyHeaderInterceptor)
                .build()
        ).o(environment.shopApi.host)
            .d(
                method = com.apollographql.apollo3.api.http.HttpMethod.Post,
                useHttpGetForPersistedQueries = persistedQueries
            ).e()
    }
}
