/*
 * Dagger entry point building the main Retrofit; as with the sibling providers, the serializer,
 * client and base URL are forwarded unchanged.
 */
package app.di;

import dagger.internal.Preconditions;

public abstract class ProvideRequest implements dagger.internal.Provider {
    /**
     * Result of provideMainRetrofit, passed through Preconditions.checkNotNullFromProvides.
     */
    public static retrofit2.Retrofit provide(com.squareup.moshi.Moshi serializer, okhttp3.OkHttpClient client, String baseUrl) {
        return Preconditions.checkNotNullFromProvides(RetrofitFactory.INSTANCE.provideMainRetrofit(serializer, client, baseUrl));
    }
}
