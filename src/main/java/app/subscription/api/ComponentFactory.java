/*
 * Dagger provider factory whose static create builds the SubscriptionApi from a Retrofit instance
 * through SubscriptionApiFactory.INSTANCE.createSubscriptionApi.
 */
package app.subscription.api;

import dagger.internal.Provider;
import retrofit2.Retrofit;

public abstract class ComponentFactory implements Provider {
    /**
     * Wraps SubscriptionApiFactory's result in dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static SubscriptionApi create(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SubscriptionApiFactory.INSTANCE.createSubscriptionApi(retrofit));
    }
}
