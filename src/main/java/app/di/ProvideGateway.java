package app.di;

import app.network2.PassthroughInterceptor;
import ch0.c_2;

public abstract class ProvideGateway implements ch0.d_2 {
    /**
     * Same inputs as ProvideFacade minus extraInterceptor, passed in order to buildConsentClient.
     * The two PassthroughInterceptor parameters come from different packages.
     */
    public static km0.z_2 provide(km0.z_2 http, DefaultUserInfoInterceptor defaultUserInfoInterceptor, km0.w_2 interceptor, SessionInterceptor sessionInterceptor, ExperimentInterceptor experimentInterceptor, UserAgentInterceptor userAgentInterceptor, app.environment.PassthroughInterceptor environmentInterceptor, SessionRefreshInterceptor sessionRefreshInterceptor, zm0.a_2 fileLoggingInterceptor, PassthroughInterceptor passthroughInterceptor, km0.c_2 clientConfig) {
        return (km0.z_2) c_2.d(NetworkModule.INSTANCE.buildConsentClient(http, defaultUserInfoInterceptor, interceptor, sessionInterceptor, experimentInterceptor, userAgentInterceptor, environmentInterceptor, sessionRefreshInterceptor, fileLoggingInterceptor, passthroughInterceptor, clientConfig));
    }
}
