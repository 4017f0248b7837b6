package productimage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Explicit-content images in a product list: whether they are shown, the dialog that offers to
 * show them after a few hidden ones were tapped, and the switch that turns them on.
 */
interface ProductImageViewModel {
    val explicitContentState: Flow<Boolean>

    /** true while the dialog should be shown. */
    val dialogEvents: MutableSharedFlow<Boolean>

    fun setExplicitContentEnabled(enabled: Boolean)

    fun onContentKeyVisited(key: String)

    fun dismissDialog()
}
