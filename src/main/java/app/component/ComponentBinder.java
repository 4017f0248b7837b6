/*
 * Builds the default GdprService from a Retrofit through PrivacyServiceFactory's companion, and
 * Dagger's checkNotNullFromProvides rejects a null result.
 */
package app.component;

import app.coroutines.GdprService;
import retrofit2.Retrofit;

public abstract class ComponentBinder implements dagger.internal.Provider {
    public static GdprService create(final Retrofit retrofit) {

        return dagger.internal.Preconditions.checkNotNullFromProvides(PrivacyServiceFactory.Companion.createDefaultGdprService(retrofit));
    }
}
