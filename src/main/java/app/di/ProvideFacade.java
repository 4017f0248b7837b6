package app.di;

import app.network2.PassthroughInterceptor;
import ch0.c_2;

public abstract class ProvideFacade implements ch0.d_2 {
    /**
     * interceptor and extraInterceptor share the type km0.w_2, so swapping them still compiles;
     * keep the order buildSessionClient expects.
     */
    public static km0.z_2 provide(km0.z_2 http, DefaultUserInfoInterceptor defaultUserInfoInterceptor, km0.w_2 interceptor, SessionInterceptor sessionInterceptor, ExperimentInterceptor experimentInterceptor, km0.w_2 extraInterceptor, UserAgentInterceptor userAgentInterceptor, app.environment.PassthroughInterceptor environmentInterceptor, SessionRefreshInterceptor sessionRefreshInterceptor, zm0.a_2 fileLoggingInterceptor, PassthroughInterceptor passthroughInterceptor, km0.c_2 clientConfig) {
        return (km0.z_2) c_2.d(NetworkModule.INSTANCE.buildSessionClient(http, defaultUserInfoInterceptor, interceptor, sessionInterceptor, experimentInterceptor, extraInterceptor, userAgentInterceptor, environmentInterceptor, sessionRefreshInterceptor, fileLoggingInterceptor, passthroughInterceptor, clientConfig));
    }
}
