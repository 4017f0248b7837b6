/*
 * Supplies the OkHttpClient from NetworkModule.withoutSessionCache, taking a
 * SessionHeaderInterceptor instead of the session and session-refresh collaborators.
 */
package app.di;

import app.network2.PassthroughInterceptor;
import dagger.internal.Preconditions;

public abstract class ProvideStore implements dagger.internal.Provider {
    public static okhttp3.OkHttpClient provide(okhttp3.OkHttpClient http, DefaultUserInfoInterceptor defaultUserInfoInterceptor, okhttp3.Interceptor popInterceptor, SessionHeaderInterceptor sessionHeaderInterceptor, ExperimentInterceptor experimentInterceptor, UserAgentInterceptor userAgentInterceptor, app.environment.PassthroughInterceptor environmentInterceptor, okhttp3.logging.HttpLoggingInterceptor fileLoggingInterceptor, PassthroughInterceptor passthroughInterceptor) {
        // Unlike the with...Cache providers, no okhttp3.Cache is passed, so this client's builder
        // receives nine arguments.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.withoutSessionCache(http, defaultUserInfoInterceptor, popInterceptor, sessionHeaderInterceptor, experimentInterceptor, userAgentInterceptor, environmentInterceptor, fileLoggingInterceptor, passthroughInterceptor));
    }
}
