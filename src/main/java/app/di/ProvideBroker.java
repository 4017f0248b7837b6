package app.di;

import app.network2.PassthroughInterceptor;
import ch0.c_2;

public abstract class ProvideBroker implements ch0.d_2 {
    /**
     * No session or experiment interceptors here. The remaining arguments go to buildPublicClient
     * in the order received.
     */
    public static km0.z_2 provide(km0.z_2 http, DefaultUserInfoInterceptor defaultUserInfoInterceptor, km0.w_2 interceptor, UserAgentInterceptor userAgentInterceptor, app.environment.PassthroughInterceptor environmentInterceptor, zm0.a_2 fileLoggingInterceptor, PassthroughInterceptor passthroughInterceptor, km0.c_2 clientConfig) {
        return (km0.z_2) c_2.d(NetworkModule.INSTANCE.buildPublicClient(http, defaultUserInfoInterceptor, interceptor, userAgentInterceptor, environmentInterceptor, fileLoggingInterceptor, passthroughInterceptor, clientConfig));
    }
}
