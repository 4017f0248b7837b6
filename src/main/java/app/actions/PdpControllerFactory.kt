/*
 * Looks up the product page controller stored for the page's saved UUID, creating one from the
 * provider and storing it on a miss.
 */
package app.actions

import androidx.lifecycle.SavedStateHandle
import java.util.UUID
import javax.inject.Provider

abstract class PdpControllerFactory {

    companion object Factory {
        fun getController(
            cache: WeakUuidMap,
            controllerProvider: Provider<ProductPageController>,
            savedStateHandle: SavedStateHandle
        ): ProductPageController {
            // Throws IllegalArgumentException when no PAGE_ID is saved.
            val pageId = requireNotNull(savedStateHandle.get<UUID>("PAGE_ID"))
            return cache[pageId] ?: controllerProvider.get().also { cache[pageId] = it }
        }
    }
}
