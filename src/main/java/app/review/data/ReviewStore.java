package app.review.data;

import app.repository.SearchSuggestion;
import kotlin.coroutines.Continuation;
import pl0.g_2;

public interface ReviewStore {

    /**
     * save and load are Kotlin suspend functions: each takes a Continuation and returns Object.
     */
    Object save(SearchSuggestion searchSuggestion, Continuation continuation);

    g_2 get();

    Object load(Continuation continuation);
}
