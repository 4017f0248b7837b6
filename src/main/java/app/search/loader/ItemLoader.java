/*
 * Suspend-style loader that, given a Session, produces an EncryptedUserId through the
 * Continuation.
 */
package app.search.loader;

import app.session.Session;

import kotlin.coroutines.Continuation;

public interface ItemLoader {
    Object load(Session session, Continuation<? super EncryptedUserId> continuation);
}
