/*
 * Supplies the smallest client variant, from NetworkModule.provideBasicClient, using only the base
 * client, DefaultUserInfoInterceptor, the logging interceptor and the app.network2
 * PassthroughInterceptor, and rejecting a null result.
 */
package app.di;

import app.network2.PassthroughInterceptor;
import dagger.internal.Preconditions;

public abstract class ProvideLoader implements dagger.internal.Provider {
    public static okhttp3.OkHttpClient provide(okhttp3.OkHttpClient http, DefaultUserInfoInterceptor defaultUserInfoInterceptor, okhttp3.logging.HttpLoggingInterceptor fileLoggingInterceptor, PassthroughInterceptor passthroughInterceptor) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBasicClient(http, defaultUserInfoInterceptor, fileLoggingInterceptor, passthroughInterceptor));
    }
}
