/*
 * Interface for load and save calls that each take a Kotlin Continuation and return an Object.
 */
package app.coroutines2;

import kotlin.coroutines.Continuation;

public interface SuspendingLoader {
    public abstract Object load(Continuation continuation);

    public abstract Object save(Continuation continuation);
}
