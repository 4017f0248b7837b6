package app.subscription.api;

import ch0.d_2;
import wn0.x_2;

public abstract class ComponentFactory implements d_2 {
    /**
     * Wraps SubscriptionApiFactory's result in ch0.c_2.d and casts it to SubscriptionApi.
     */
    public static SubscriptionApi create(x_2 retrofit) {
        return (SubscriptionApi) ch0.c_2.d(SubscriptionApiFactory.INSTANCE.createSubscriptionApi(retrofit));
    }
}
