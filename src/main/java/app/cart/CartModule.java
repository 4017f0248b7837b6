package app.cart;

import ch0.c_2;
import ch0.d_2;

import wn0.x_2;

public abstract class CartModule implements d_2 {

    public final static TagGroupsService provideCartController(x_2 retrofit) {
        // The factory result passes through c_2.d and is then cast. Any other type fails with
        // ClassCastException.
        return (TagGroupsService) c_2.d(TagServiceFactory.instance.createTagService(retrofit));
    }
}
