package app.di;

import app.network2.PassthroughInterceptor;
import ch0.c_2;

public abstract class ProvideLoader implements ch0.d_2 {
    /**
     * The unqualified PassthroughInterceptor is the app.network2 one; all arguments go on in the
     * order received.
     */
    public static km0.z_2 provide(km0.z_2 http, DefaultUserInfoInterceptor defaultUserInfoInterceptor, zm0.a_2 fileLoggingInterceptor, PassthroughInterceptor passthroughInterceptor) {
        return (km0.z_2) c_2.d(NetworkModule.INSTANCE.addLoggingInterceptors(http, defaultUserInfoInterceptor, fileLoggingInterceptor, passthroughInterceptor));
    }
}
