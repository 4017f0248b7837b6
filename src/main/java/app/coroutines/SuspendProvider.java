/*
 * One suspending operation that takes a Continuation and returns its result as Object.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

public interface SuspendProvider {
    Object execute(Continuation continuation);
}
