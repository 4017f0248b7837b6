/*
 * Implements MutationHandler with fixed results: load wraps the given spec and s_2.n() in a
 * ShowBottomSheet event, and mutate returns a successful Add result on every call.
 */
package app.wishlist.host;

import kotlin.collections.s_2;
import kotlin.coroutines.Continuation;

import wishlist.WishList;

public final class DefaultMutationHandler implements MutationHandler {
    @Override
    public Object load(RequestSpec spec, Continuation continuation) {
        return new WishListEvent.ShowBottomSheet(spec, s_2.n());
    }

    @Override
    public Object mutate(RequestSpec spec, WishList wishList, Continuation continuation) {
        return new WishListEvent.ShowResult(true, MutationType.Add);
    }
}
