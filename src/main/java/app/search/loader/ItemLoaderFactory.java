package app.search.loader;

import wn0.x_2;

public abstract class ItemLoaderFactory implements ch0.d_2 {
    /**
     * Passes the provider's result through ch0.c_2.d and casts it to UserIdService.
     */
    public static UserIdService create(x_2 retrofit) {
        return (UserIdService) ch0.c_2.d(UserIdServiceProvider.INSTANCE.create(retrofit));
    }
}
