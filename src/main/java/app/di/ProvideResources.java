package app.di;

import android.content.Context;

import app.network2.PassthroughInterceptor;
import dagger.internal.Preconditions;

public abstract class ProvideResources implements dagger.internal.Provider {
    /**
     * Result is cast to the app.network2 PassthroughInterceptor; any other type throws
     * ClassCastException here.
     */
    public static PassthroughInterceptor provide(Context context) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideChuckerInterceptor(context));
    }
}
