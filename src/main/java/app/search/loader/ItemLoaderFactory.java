/*
 * Dagger provider helper that builds a UserIdService from a Retrofit instance.
 */
package app.search.loader;

import retrofit2.Retrofit;

public abstract class ItemLoaderFactory implements dagger.internal.Provider {
    /**
     * Passes the provider's result through dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static UserIdService create(Retrofit retrofit) {
        // checkNotNullFromProvides throws NullPointerException if createService returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(UserIdServiceProvider.Companion.createService(retrofit));
    }
}
