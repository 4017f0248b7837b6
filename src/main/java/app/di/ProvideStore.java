package app.di;

import app.network2.PassthroughInterceptor;
import ch0.c_2;

public abstract class ProvideStore implements ch0.d_2 {
    /**
     * Arguments go to buildSessionHeaderClient in the order received. The environment and network2
     * PassthroughInterceptor are distinct types.
     */
    public static km0.z_2 provide(km0.z_2 http, DefaultUserInfoInterceptor defaultUserInfoInterceptor, km0.w_2 popInterceptor, SessionHeaderInterceptor sessionHeaderInterceptor, ExperimentInterceptor experimentInterceptor, UserAgentInterceptor userAgentInterceptor, app.environment.PassthroughInterceptor environmentInterceptor, zm0.a_2 fileLoggingInterceptor, PassthroughInterceptor passthroughInterceptor) {
        return (km0.z_2) c_2.d(NetworkModule.INSTANCE.buildSessionHeaderClient(http, defaultUserInfoInterceptor, popInterceptor, sessionHeaderInterceptor, experimentInterceptor, userAgentInterceptor, environmentInterceptor, fileLoggingInterceptor, passthroughInterceptor));
    }
}
