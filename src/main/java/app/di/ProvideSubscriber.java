package app.di;

import ch0.c_2;

public abstract class ProvideSubscriber implements ch0.d_2 {
    /**
     * Result of provideCheckoutRetrofit, passed through c_2.d and cast to wn0.x_2.
     */
    public static wn0.x_2 provide(ae0.r_2 serializer, km0.z_2 client, String baseUrl) {
        return (wn0.x_2) c_2.d(RetrofitFactory.INSTANCE.provideCheckoutRetrofit(serializer, client, baseUrl));
    }
}
