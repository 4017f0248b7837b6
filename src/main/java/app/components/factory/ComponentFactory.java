package app.components.factory;

import retrofit2.Retrofit;

public abstract class ComponentFactory implements dagger.internal.Provider {
    /**
     * Passes the provider's result through dagger.internal.Preconditions.d and casts it to ComponentService.
     */
    public static ComponentService createComponent(Retrofit retrofit) {
        return (ComponentService) dagger.internal.Preconditions.d(ComponentServiceProvider.INSTANCE.create(retrofit));
    }
}
