/*
 * Deletes the search history database in a coroutine launched on the application scope with the
 * default dispatcher, so the call returns before the deletion finishes.
 */
package id

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import dispatchers.AppDispatchers

class SearchHistoryCleaner(
    private val applicationScope: CoroutineScope,
    private val appContext: Context
) : ActivityComponentImpl {
    override fun clearSearchHistoryDatabase() {
        applicationScope.launch(AppDispatchers.default()) {
            appContext.deleteDatabase("searchHistory.db")
        }
    }
}
