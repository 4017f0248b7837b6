package app.search.loader;

import retrofit2.Retrofit;

public abstract class ItemLoaderFactory implements dagger.internal.Provider {
    /**
     * Passes the provider's result through dagger.internal.Preconditions.checkNotNullFromProvides and casts it to UserIdService.
     */
    public static UserIdService create(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(UserIdServiceProvider.Companion.createService(retrofit));
    }
}
