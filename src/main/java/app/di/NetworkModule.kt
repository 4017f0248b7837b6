/*
 * Assembles OkHttpClient variants from one base client; they differ in which interceptors they add
 * and which disk Cache they use. OkHttp runs application interceptors in the order they are added,
 * and each sees the request as changed by the ones before it. So each chain first adds the user
 * info, key, experiment and environment headers, then handles the session and caching, and ends
 * with the logging and chucker interceptors, which see the finished request. Each cached variant
 * passes the same Cache to both CacheInterceptor and cache(), so both work on one store.
 */
package app.di

import android.content.Context
import app.cache.CacheInterceptor
import app.environment.PassthroughInterceptor
import app.di.SessionInterceptor as SessionRefreshPreInterceptor
import logging.Logger
import app.network2.PassthroughInterceptor as ChuckerInterceptor
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

internal object NetworkModule {

    private fun logOkHttpMessage(message: String) = Logger.instance.log("OkHttp", message)

    /**
     * This is the lightest chain: user info, logging and chucker only, with no API key, session or
     * cache. newBuilder keeps the base client's connection pool and dispatcher, so all these
     * variants share connections rather than each opening its own.
     */
    fun provideBasicClient(
        baseClient: OkHttpClient,
        defaultUserInfoInterceptor: DefaultUserInfoInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        chuckerInterceptor: ChuckerInterceptor
    ): OkHttpClient = baseClient.newBuilder()
        .addInterceptor(defaultUserInfoInterceptor)
        .addInterceptor(loggingInterceptor)
        .addInterceptor(chuckerInterceptor)
        .build()

    /**
     * Adds the API key and environment headers to the basic chain. The key interceptor arrives as
     * a plain Interceptor, so the caller decides which one is used.
     */
    fun provideApiKeyClient(
        baseClient: OkHttpClient,
        defaultUserInfoInterceptor: DefaultUserInfoInterceptor,
        apiKeyInterceptor: Interceptor,
        environmentHeaderInterceptor: PassthroughInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        chuckerInterceptor: ChuckerInterceptor
    ): OkHttpClient = baseClient.newBuilder()
        .addInterceptor(defaultUserInfoInterceptor)
        .addInterceptor(apiKeyInterceptor)
        .addInterceptor(environmentHeaderInterceptor)
        .addInterceptor(loggingInterceptor)
        .addInterceptor(chuckerInterceptor)
        .build()

    /**
     * A plain client with OkHttp's default settings and no interceptors.
     */
    fun provideDefaultClient(): OkHttpClient = OkHttpClient.Builder().build()

    fun provideChuckerInterceptor(appContext: Context): ChuckerInterceptor = ChuckerInterceptor
        .Builder(appContext)
        .alwaysReadResponseBody(true)
        .build()

    /**
     * SessionRefreshInterceptor requires the shopping session header on the request it forwards,
     * so whatever sets that header must be placed before it. When it retries after a session
     * error, it calls proceed again, so only the cache, logging and chucker interceptors run a
     * second time. The privacy consent interceptor appears only in this chain.
     */
    fun withSessionCache(
        baseClient: OkHttpClient,
        defaultUserInfoInterceptor: DefaultUserInfoInterceptor,
        apiKeyInterceptor: Interceptor,
        sessionRefreshPreInterceptor: SessionRefreshPreInterceptor,
        experimentInterceptor: ExperimentInterceptor,
        privacyConsentInterceptor: Interceptor,
        userAgentInterceptor: UserAgentInterceptor,
        environmentHeaderInterceptor: PassthroughInterceptor,
        sessionRefreshPostInterceptor: SessionRefreshInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
        withSessionCache: Cache
    ): OkHttpClient = baseClient.newBuilder()
        .addInterceptor(defaultUserInfoInterceptor)
        .addInterceptor(apiKeyInterceptor)
        .addInterceptor(experimentInterceptor)
        .addInterceptor(privacyConsentInterceptor)
        .addInterceptor(userAgentInterceptor)
        .addInterceptor(environmentHeaderInterceptor)
        .addInterceptor(sessionRefreshPreInterceptor)
        .addInterceptor(sessionRefreshPostInterceptor)
        .addInterceptor(CacheInterceptor(withSessionCache))
        .addInterceptor(loggingInterceptor)
        .addInterceptor(chuckerInterceptor)
        .cache(withSessionCache)
        .build()

    /**
     * Level NONE means nothing is logged unless the level is changed later, even though this
     * interceptor sits in every chain.
     */
    fun provideLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor(::logOkHttpMessage).apply {
        level = HttpLoggingInterceptor.Level.NONE
    }

    /**
     * SessionHeaderInterceptor only attaches the current session ID. A session error gets no
     * refresh and retry, and no Cache is used.
     */
    fun withoutSessionCache(
        baseClient: OkHttpClient,
        defaultUserInfoInterceptor: DefaultUserInfoInterceptor,
        apiKeyInterceptor: Interceptor,
        sessionHeaderInterceptor: SessionHeaderInterceptor,
        experimentInterceptor: ExperimentInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        environmentHeaderInterceptor: PassthroughInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        chuckerInterceptor: ChuckerInterceptor
    ): OkHttpClient = baseClient.newBuilder()
        .addInterceptor(defaultUserInfoInterceptor)
        .addInterceptor(apiKeyInterceptor)
        .addInterceptor(sessionHeaderInterceptor)
        .addInterceptor(experimentInterceptor)
        .addInterceptor(userAgentInterceptor)
        .addInterceptor(environmentHeaderInterceptor)
        .addInterceptor(loggingInterceptor)
        .addInterceptor(chuckerInterceptor)
        .build()

    /**
     * Uses the same order as withSessionCache, but without the privacy consent interceptor, and is
     * backed by consentCache.
     */
    fun withPrivacyCache(
        baseClient: OkHttpClient,
        defaultUserInfoInterceptor: DefaultUserInfoInterceptor,
        apiKeyInterceptor: Interceptor,
        sessionRefreshPreInterceptor: SessionRefreshPreInterceptor,
        experimentInterceptor: ExperimentInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        environmentHeaderInterceptor: PassthroughInterceptor,
        sessionRefreshPostInterceptor: SessionRefreshInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
        consentCache: Cache
    ): OkHttpClient = baseClient.newBuilder()
        .addInterceptor(defaultUserInfoInterceptor)
        .addInterceptor(apiKeyInterceptor)
        .addInterceptor(experimentInterceptor)
        .addInterceptor(userAgentInterceptor)
        .addInterceptor(environmentHeaderInterceptor)
        .addInterceptor(sessionRefreshPreInterceptor)
        .addInterceptor(sessionRefreshPostInterceptor)
        .addInterceptor(CacheInterceptor(consentCache))
        .addInterceptor(loggingInterceptor)
        .addInterceptor(chuckerInterceptor)
        .cache(consentCache)
        .build()

    /**
     * Leaves out the session and experiment interceptors, so these requests carry no session ID.
     * Caching goes through publicCache.
     */
    fun withCatalogCache(
        baseClient: OkHttpClient,
        defaultUserInfoInterceptor: DefaultUserInfoInterceptor,
        apiKeyInterceptor: Interceptor,
        userAgentInterceptor: UserAgentInterceptor,
        environmentHeaderInterceptor: PassthroughInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
        publicCache: Cache
    ): OkHttpClient = baseClient.newBuilder()
        .addInterceptor(defaultUserInfoInterceptor)
        .addInterceptor(apiKeyInterceptor)
        .addInterceptor(userAgentInterceptor)
        .addInterceptor(environmentHeaderInterceptor)
        .addInterceptor(CacheInterceptor(publicCache))
        .addInterceptor(loggingInterceptor)
        .addInterceptor(chuckerInterceptor)
        .cache(publicCache)
        .build()

    /**
     * Also drops UserAgentInterceptor, so only the user info, API key and environment headers are
     * added before CacheInterceptor.
     */
    fun withSimpleshopCache(
        baseClient: OkHttpClient,
        defaultUserInfoInterceptor: DefaultUserInfoInterceptor,
        apiKeyInterceptor: Interceptor,
        environmentHeaderInterceptor: PassthroughInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
        simpleShopCache: Cache
    ): OkHttpClient = baseClient.newBuilder()
        .addInterceptor(defaultUserInfoInterceptor)
        .addInterceptor(apiKeyInterceptor)
        .addInterceptor(environmentHeaderInterceptor)
        .addInterceptor(CacheInterceptor(simpleShopCache))
        .addInterceptor(loggingInterceptor)
        .addInterceptor(chuckerInterceptor)
        .cache(simpleShopCache)
        .build()
}
