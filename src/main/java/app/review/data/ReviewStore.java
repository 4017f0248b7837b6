package app.review.data;

import app.repository.SearchSuggestion;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface ReviewStore {

    /**
     * save and load are Kotlin suspend functions: each takes a Continuation and returns Object.
     */
    Object save(SearchSuggestion searchSuggestion, Continuation continuation);

    Flow get();

    Object load(Continuation continuation);
}
