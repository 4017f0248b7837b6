/*
 * Store of SearchSuggestion history: save, load and add take a Continuation, and get streams the
 * stored list as a Flow.
 */
package app.review.data;

import app.repository.SearchSuggestion;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface ReviewStore {

    Object save(SearchSuggestion searchSuggestion, Continuation continuation);

    Flow<java.util.List<SearchSuggestion>> get();

    Object load(Continuation continuation);

    /**
     * Stores a search as the newest history entry.
     */
    Object add(SearchSuggestion searchSuggestion, Continuation continuation);
}
