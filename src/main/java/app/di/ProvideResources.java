package app.di;

import android.content.Context;

import app.network2.PassthroughInterceptor;
import ch0.c_2;

public abstract class ProvideResources implements ch0.d_2 {
    /**
     * Result is cast to the app.network2 PassthroughInterceptor; any other type throws
     * ClassCastException here.
     */
    public static PassthroughInterceptor provide(Context context) {
        return (PassthroughInterceptor) c_2.d(NetworkModule.INSTANCE.provideChuckerInterceptor(context));
    }
}
