/*
 * Suspending contract that loads an entry by integer id and DealType, and saves ScreenContent
 * under a DealType.
 */
package app.data;

import app.deals3.DealType;
import app.paging.ScreenContent;
import kotlin.coroutines.Continuation;

public interface Repository {
    Object loadById(int id, DealType dealType, Continuation continuation);

    Object save(DealType dealType, ScreenContent screenContent, Continuation continuation);
}
