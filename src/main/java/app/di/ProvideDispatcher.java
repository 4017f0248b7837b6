package app.di;

import dagger.internal.Preconditions;

public abstract class ProvideDispatcher implements dagger.internal.Provider {
    public static okhttp3.logging.HttpLoggingInterceptor provide() {
        // Produces the okhttp3.logging.HttpLoggingInterceptor type that other providers take as fileLoggingInterceptor.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLoggingInterceptor());
    }
}
