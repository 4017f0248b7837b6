package productdetail;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AnalyticsModule implements Factory {

    public static ProductDetailsApi provideAnalyticsService(Retrofit retrofit) {
        // The value returned through Preconditions.checkNotNullFromProvides is cast to ProductDetailsApi.
        return Preconditions.checkNotNullFromProvides(ProductDetailsServiceFactory.Companion.create(retrofit));
    }
}
