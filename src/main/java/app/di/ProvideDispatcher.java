package app.di;

import ch0.c_2;

public abstract class ProvideDispatcher implements ch0.d_2 {
    public static zm0.a_2 provide() {
        // Produces the zm0.a_2 type that other providers take as fileLoggingInterceptor.
        return (zm0.a_2) c_2.d(NetworkModule.INSTANCE.provideLoggingInterceptor());
    }
}
