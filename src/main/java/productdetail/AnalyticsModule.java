/*
 * Static provider for ProductDetailsApi: the Retrofit instance goes to
 * ProductDetailsServiceFactory.Companion.create, and a null result raises an exception instead of
 * being returned.
 */
package productdetail;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AnalyticsModule implements Factory {

    public static ProductDetailsApi provideAnalyticsService(Retrofit retrofit) {
        // The value is returned through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ProductDetailsServiceFactory.Companion.create(retrofit));
    }
}
