/*
 * Supplies the app.network2 PassthroughInterceptor from a NetworkModule method given the Android
 * Context, and throws if it returns null.
 */
package app.di;

import android.content.Context;

import app.network2.PassthroughInterceptor;
import dagger.internal.Preconditions;

public abstract class ProvideResources implements dagger.internal.Provider {
    public static PassthroughInterceptor provide(Context context) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideChuckerInterceptor(context));
    }
}
