/*
 * Suspending contract that updates the ScreenContent stored for a given DealType.
 */
package app.data;

import app.deals3.DealType;
import app.paging.ScreenContent;
import kotlin.coroutines.Continuation;

public interface Updater {
    Object update(DealType dealType, ScreenContent screenContent, Continuation continuation);
}
