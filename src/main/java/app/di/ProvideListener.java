/*
 * Dagger entry point building the review Retrofit; the client passed in decides which interceptor
 * chain and cache its calls use.
 */
package app.di;

import dagger.internal.Preconditions;

public abstract class ProvideListener implements dagger.internal.Provider {
    /**
     * Result of provideReviewRetrofit, passed through Preconditions.checkNotNullFromProvides.
     */
    public static retrofit2.Retrofit provide(com.squareup.moshi.Moshi serializer, okhttp3.OkHttpClient client, String baseUrl) {
        return Preconditions.checkNotNullFromProvides(RetrofitFactory.INSTANCE.provideReviewRetrofit(serializer, client, baseUrl));
    }
}
