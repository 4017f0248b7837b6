/*
 * Suspend-style contract: both methods end with a Continuation and return Object, and awaitWith
 * adds a Language and a block.
 */
package app.flow;

import app.language.Language;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface SuspendSource {
    Object await(Continuation continuation);

    Object awaitWith(Language language, Function1 block, Continuation continuation);
}
