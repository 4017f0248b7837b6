package app.navigation6

import androidx.lifecycle.SavedStateHandle

/**
 * Never returns null: a missing entry gives a default context with origin OTHER.
 */
object SavedStateNavigationContextResolver {
    /**
     * Returns savedStateHandle's [NavigationContext],
     * or an empty [NavigationContext] if no information can be retrieved.
     */
    fun fromSavedState(savedStateHandle: SavedStateHandle) =
        savedStateHandle.fromSavedStateHandle() ?: NavigationContext()
}
