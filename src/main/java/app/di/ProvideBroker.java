/*
 * Supplies the OkHttpClient built by NetworkModule.withCatalogCache from a base client, six
 * collaborators and an okhttp3.Cache; a null result makes Preconditions throw, so dependents never
 * receive null.
 */
package app.di;

import app.network2.PassthroughInterceptor;
import dagger.internal.Preconditions;

public abstract class ProvideBroker implements dagger.internal.Provider {
    public static okhttp3.OkHttpClient provide(okhttp3.OkHttpClient http, DefaultUserInfoInterceptor defaultUserInfoInterceptor, okhttp3.Interceptor interceptor, UserAgentInterceptor userAgentInterceptor, app.environment.PassthroughInterceptor environmentInterceptor, okhttp3.logging.HttpLoggingInterceptor fileLoggingInterceptor, PassthroughInterceptor passthroughInterceptor, okhttp3.Cache clientConfig) {
        // Arguments keep declaration order; the two PassthroughInterceptor parameters are
        // different types, so swapping them fails to compile.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.withCatalogCache(http, defaultUserInfoInterceptor, interceptor, userAgentInterceptor, environmentInterceptor, fileLoggingInterceptor, passthroughInterceptor, clientConfig));
    }
}
