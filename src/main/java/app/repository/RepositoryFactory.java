/*
 * Dagger provider factory whose static create turns a Retrofit instance into a
 * SearchSuggestionsService through SearchSuggestionsServiceFactory.Companion.createService.
 */
package app.repository;

import dagger.internal.Provider;
import retrofit2.Retrofit;

public abstract class RepositoryFactory implements Provider {
    /**
     * Wraps the factory's result in dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static SearchSuggestionsService create(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SearchSuggestionsServiceFactory.Companion.createService(retrofit));
    }
}
