package app.priratro.client

import androidx.lifecycle.SavedStateHandle
import com.evsazo.sdui.client.model.Page
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class PageLoader(private val pageService: PageSource) {
    /**
     * Service exceptions come back as a failed Result rather than being thrown to the caller.
     */
    suspend fun loadPage(savedState: SavedStateHandle): Result<Page> = runCatching {
        pageService.load(savedState)
    }.also {
        // runCatching also catches cancellation, so rethrow it if the coroutine was cancelled
        coroutineContext.ensureActive()
    }
}
