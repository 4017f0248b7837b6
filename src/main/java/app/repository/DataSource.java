/*
 * Suspending lookup returning a list of SearchSuggestion for a query.
 */
package app.repository;

import kotlin.coroutines.Continuation;

public interface DataSource {
    Object fetch(String query, Continuation<? super java.util.List<? extends SearchSuggestion>> continuation);
}
