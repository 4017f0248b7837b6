/*
 * Supplies the OkHttpClient from NetworkModule.withSimpleshopCache, which takes the same inputs as
 * ProvideBroker's builder except the UserAgentInterceptor. A null result throws inside
 * checkNotNullFromProvides instead of being injected.
 */
package app.di;

import app.network2.PassthroughInterceptor;
import dagger.internal.Preconditions;

public abstract class ProvideCache implements dagger.internal.Provider {
    public static okhttp3.OkHttpClient provide(okhttp3.OkHttpClient http, DefaultUserInfoInterceptor defaultUserInfoInterceptor, okhttp3.Interceptor interceptor, app.environment.PassthroughInterceptor environmentInterceptor, okhttp3.logging.HttpLoggingInterceptor fileLoggingInterceptor, PassthroughInterceptor passthroughInterceptor, okhttp3.Cache clientConfig) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.withSimpleshopCache(http, defaultUserInfoInterceptor, interceptor, environmentInterceptor, fileLoggingInterceptor, passthroughInterceptor, clientConfig));
    }
}
