/*
 * Contract with two continuation-taking entry points: load takes only a request spec, while mutate
 * also receives a wish list.
 */
package app.wishlist.host;

import kotlin.coroutines.Continuation;

import wishlist.WishList;

public interface MutationHandler {
    Object load(RequestSpec requestSpec, Continuation continuation);

    Object mutate(RequestSpec requestSpec, WishList wishList, Continuation continuation);
}
