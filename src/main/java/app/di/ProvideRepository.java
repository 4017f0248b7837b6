/*
 * Supplies the OkHttpClient from NetworkModule.provideApiKeyClient, taking one plain
 * okhttp3.Interceptor plus both PassthroughInterceptor types but no cache. Preconditions turns a
 * null client into an immediate NullPointerException.
 */
package app.di;

import app.network2.PassthroughInterceptor;
import dagger.internal.Preconditions;

public abstract class ProvideRepository implements dagger.internal.Provider {
    public static okhttp3.OkHttpClient provide(okhttp3.OkHttpClient http, DefaultUserInfoInterceptor defaultUserInfoInterceptor, okhttp3.Interceptor chuckerInterceptor, app.environment.PassthroughInterceptor environmentInterceptor, okhttp3.logging.HttpLoggingInterceptor fileLoggingInterceptor, PassthroughInterceptor passthroughInterceptor) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiKeyClient(http, defaultUserInfoInterceptor, chuckerInterceptor, environmentInterceptor, fileLoggingInterceptor, passthroughInterceptor));
    }
}
