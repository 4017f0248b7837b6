/*
 * Dagger entry point building the checkout Retrofit from a Moshi serializer, a client and a base
 * URL, rejecting a null result.
 */
package app.di;

import dagger.internal.Preconditions;

public abstract class ProvideSubscriber implements dagger.internal.Provider {
    /**
     * Result of provideCheckoutRetrofit, passed through Preconditions.checkNotNullFromProvides.
     */
    public static retrofit2.Retrofit provide(com.squareup.moshi.Moshi serializer, okhttp3.OkHttpClient client, String baseUrl) {
        return Preconditions.checkNotNullFromProvides(RetrofitFactory.INSTANCE.provideCheckoutRetrofit(serializer, client, baseUrl));
    }
}
