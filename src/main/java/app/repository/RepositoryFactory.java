package app.repository;

import ch0.d_2;
import wn0.x_2;

public abstract class RepositoryFactory implements d_2 {
    /**
     * Wraps the factory's result in ch0.c_2.d and casts it to SearchSuggestionsService.
     */
    public static SearchSuggestionsService create(x_2 retrofit) {
        return (SearchSuggestionsService) ch0.c_2.d(SearchSuggestionsServiceFactory.Companion.create(retrofit));
    }
}
