/*
 * Dagger entry point building the order Retrofit from Moshi, an OkHttpClient and a base URL
 * string, throwing if the factory returns null.
 */
package app.di;

import dagger.internal.Preconditions;

public abstract class ProvideObserver implements dagger.internal.Provider {
    /**
     * Result of provideOrderRetrofit, passed through Preconditions.checkNotNullFromProvides.
     */
    public static retrofit2.Retrofit provide(com.squareup.moshi.Moshi serializer, okhttp3.OkHttpClient client, String baseUrl) {
        return Preconditions.checkNotNullFromProvides(RetrofitFactory.INSTANCE.provideOrderRetrofit(serializer, client, baseUrl));
    }
}
