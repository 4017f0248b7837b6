/*
 * Supplies the OkHttpClient from NetworkModule.withSessionCache, which takes twelve inputs, the
 * widest set among these providers: session, experiment and session-refresh collaborators, two
 * plain okhttp3.Interceptor values, and a cache.
 */
package app.di;

import app.network2.PassthroughInterceptor;
import dagger.internal.Preconditions;

public abstract class ProvideFacade implements dagger.internal.Provider {
    /**
     * interceptor and extraInterceptor share the type okhttp3.Interceptor, so swapping them still compiles;
     * keep the order buildSessionClient expects.
     */
    public static okhttp3.OkHttpClient provide(okhttp3.OkHttpClient http, DefaultUserInfoInterceptor defaultUserInfoInterceptor, okhttp3.Interceptor interceptor, SessionInterceptor sessionInterceptor, ExperimentInterceptor experimentInterceptor, okhttp3.Interceptor extraInterceptor, UserAgentInterceptor userAgentInterceptor, app.environment.PassthroughInterceptor environmentInterceptor, SessionRefreshInterceptor sessionRefreshInterceptor, okhttp3.logging.HttpLoggingInterceptor fileLoggingInterceptor, PassthroughInterceptor passthroughInterceptor, okhttp3.Cache clientConfig) {
        // checkNotNullFromProvides throws a NullPointerException on a null client, so a failure
        // surfaces here rather than later in a Retrofit that uses it.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.withSessionCache(http, defaultUserInfoInterceptor, interceptor, sessionInterceptor, experimentInterceptor, extraInterceptor, userAgentInterceptor, environmentInterceptor, sessionRefreshInterceptor, fileLoggingInterceptor, passthroughInterceptor, clientConfig));
    }
}
