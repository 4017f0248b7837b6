/*
 * Static provider for SelectCalculatorService: the Retrofit instance goes to
 * SelectCalculatorServiceFactory.Companion.createService, and checkNotNullFromProvides rejects a
 * null result instead of returning it.
 */
package app.di3;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ServiceModule implements Factory {

    public static SelectCalculatorService provideService(Retrofit retrofit) {
        // SelectCalculatorModule builds the service from the given Retrofit.
        return Preconditions.checkNotNullFromProvides(SelectCalculatorServiceFactory.Companion.createService(retrofit));
    }
}
