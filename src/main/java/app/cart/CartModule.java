/*
 * Supplies a TagGroupsService to the Dagger graph. It builds the service from the given Retrofit
 * instance through the TagServiceFactory singleton.
 */
package app.cart;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public abstract class CartModule implements Provider {

    public final static TagGroupsService provideCartController(Retrofit retrofit) {
        // The factory result passes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(TagServiceFactory.INSTANCE.createTagService(retrofit));
    }
}
