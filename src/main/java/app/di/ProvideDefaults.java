/*
 * Supplies NetworkModule's default OkHttpClient, taking no inputs and throwing if it is null.
 */
package app.di;

import dagger.internal.Preconditions;

public abstract class ProvideDefaults implements dagger.internal.Provider {
    public static okhttp3.OkHttpClient provide() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDefaultClient());
    }
}
