/*
 * Dagger provider method that builds TermsDetailsService from Retrofit through the factory
 * companion, and throws if the result is null.
 */
package di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public abstract class ServiceInjector implements Provider {
    public static TermsDetailsService provideTermsDetailsService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(TermsDetailsServiceFactory.Companion.createService(retrofit));
    }
}
