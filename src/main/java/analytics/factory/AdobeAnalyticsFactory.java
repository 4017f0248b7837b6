package analytics.factory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public abstract class AdobeAnalyticsFactory implements Provider {
    public static ConsentApi create(Retrofit provideRetrofitInstance) {
        // Builds the ConsentApi through ConsentApiFactory from the given instance; the result
        // passes through Preconditions.checkNotNullFromProvides before return.
        return Preconditions.checkNotNullFromProvides(ConsentApiFactory.INSTANCE.createConsentApi(provideRetrofitInstance));
    }
}
