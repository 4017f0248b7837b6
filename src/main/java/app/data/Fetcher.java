/*
 * Suspending fetch keyed by a DealType, with a boolean refresh flag.
 */
package app.data;

import app.deals3.DealType;
import kotlin.coroutines.Continuation;

public interface Fetcher {
    Object fetch(DealType dealType, boolean refresh, Continuation continuation);
}
