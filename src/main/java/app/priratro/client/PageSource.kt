package app.priratro.client

import androidx.lifecycle.SavedStateHandle
import com.evsazo.sdui.client.model.Page

/**
 * Loads one server-driven page; the saved state carries the screen's navigation context.
 */
interface PageSource {
    suspend fun load(savedState: SavedStateHandle?): Page
}
