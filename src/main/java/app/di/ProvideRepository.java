package app.di;

import app.network2.PassthroughInterceptor;
import ch0.c_2;

public abstract class ProvideRepository implements ch0.d_2 {
    /**
     * Two PassthroughInterceptor types appear here: the parameter is app.environment's, the
     * unqualified one is app.network2's.
     */
    public static km0.z_2 provide(km0.z_2 http, DefaultUserInfoInterceptor defaultUserInfoInterceptor, km0.w_2 chuckerInterceptor, app.environment.PassthroughInterceptor environmentInterceptor, zm0.a_2 fileLoggingInterceptor, PassthroughInterceptor passthroughInterceptor) {
        return (km0.z_2) c_2.d(NetworkModule.INSTANCE.addApiClientInterceptors(http, defaultUserInfoInterceptor, chuckerInterceptor, environmentInterceptor, fileLoggingInterceptor, passthroughInterceptor));
    }
}
