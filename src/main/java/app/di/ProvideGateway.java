/*
 * Supplies the OkHttpClient from NetworkModule.withPrivacyCache, with the same inputs as
 * ProvideFacade minus extraInterceptor. That leaves eleven arguments and only one untyped
 * okhttp3.Interceptor, so positional mix-ups between plain interceptors cannot occur here.
 */
package app.di;

import app.network2.PassthroughInterceptor;
import dagger.internal.Preconditions;

public abstract class ProvideGateway implements dagger.internal.Provider {
    public static okhttp3.OkHttpClient provide(okhttp3.OkHttpClient http, DefaultUserInfoInterceptor defaultUserInfoInterceptor, okhttp3.Interceptor interceptor, SessionInterceptor sessionInterceptor, ExperimentInterceptor experimentInterceptor, UserAgentInterceptor userAgentInterceptor, app.environment.PassthroughInterceptor environmentInterceptor, SessionRefreshInterceptor sessionRefreshInterceptor, okhttp3.logging.HttpLoggingInterceptor fileLoggingInterceptor, PassthroughInterceptor passthroughInterceptor, okhttp3.Cache clientConfig) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.withPrivacyCache(http, defaultUserInfoInterceptor, interceptor, sessionInterceptor, experimentInterceptor, userAgentInterceptor, environmentInterceptor, sessionRefreshInterceptor, fileLoggingInterceptor, passthroughInterceptor, clientConfig));
    }
}
