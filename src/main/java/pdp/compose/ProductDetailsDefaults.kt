/*
 * Holds composable helpers for the product detail page: a width check that is true only when the
 * window's width size class is Compact, where a null size class counts as not compact, and a
 * lookup from error type to state layout data.
 */
package pdp.compose

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import com.evsazo.shop.pdp.PageState.ErrorState.ErrorType
import app.feed.StateLayoutDefaults
import ui.currentWindowSizeClass

object ProductDetailsDefaults {
    val isCompact: Boolean
        @Composable
        get() {
            val windowSize = currentWindowSizeClass()
            val size = windowSize?.widthSizeClass
            val compact = WindowWidthSizeClass.Compact
            return size == compact
        }

    @Composable
    internal fun stateLayoutData(type: ErrorType) = when (type) {
        ErrorType.Generic -> StateLayoutDefaults.genericError()
        ErrorType.NotFound -> StateLayoutDefaults.notFound()
    }
}
