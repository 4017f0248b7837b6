package app.di;

import app.network2.PassthroughInterceptor;
import ch0.c_2;

public abstract class ProvideCache implements ch0.d_2 {
    /**
     * Takes only the interceptor, environment, logging and passthrough inputs plus clientConfig,
     * passed in order.
     */
    public static km0.z_2 provide(km0.z_2 http, DefaultUserInfoInterceptor defaultUserInfoInterceptor, km0.w_2 interceptor, app.environment.PassthroughInterceptor environmentInterceptor, zm0.a_2 fileLoggingInterceptor, PassthroughInterceptor passthroughInterceptor, km0.c_2 clientConfig) {
        return (km0.z_2) c_2.d(NetworkModule.INSTANCE.buildSimpleShopClient(http, defaultUserInfoInterceptor, interceptor, environmentInterceptor, fileLoggingInterceptor, passthroughInterceptor, clientConfig));
    }
}
