package app.search.loader;

import retrofit2.Retrofit;

public abstract class ItemLoaderFactory implements dagger.internal.Provider {
    /**
     * Passes the provider's result through dagger.internal.Preconditions.d and casts it to UserIdService.
     */
    public static UserIdService create(Retrofit retrofit) {
        return (UserIdService) dagger.internal.Preconditions.d(UserIdServiceProvider.INSTANCE.create(retrofit));
    }
}
