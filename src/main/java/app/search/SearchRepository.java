/*
 * Suspending search that takes list specifications and a query and returns its result through the
 * Continuation.
 */
package app.search;

import kotlin.coroutines.Continuation;

public interface SearchRepository {

    Object search(ProductListSpecifications specs, String query, Continuation continuation);
}
