// Stand-in for androidx.lifecycle.AbstractSavedStateViewModelFactory (lifecycle-viewmodel-savedstate-android,
// an AAR): a factory that hands each new view model a SavedStateHandle kept in the owner's registry,
// starting from the default arguments.
package androidx.lifecycle

import android.os.Bundle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistryOwner
import androidx.activity.toSavedState
import kotlin.reflect.KClass

abstract class AbstractSavedStateViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val defaultArgs: Bundle?,
) : ViewModelProvider.Factory {

    private val registry = owner.savedStateRegistry

    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        val key = modelClass.qualifiedName ?: error("Local and anonymous classes can not be ViewModels")
        val restored = registry.consumeRestoredStateForKey(key)
        val handle = SavedStateHandle.createHandle(restored, defaultArgs?.toSavedState())
        registry.unregisterSavedStateProvider(key)
        registry.registerSavedStateProvider(key, handle.savedStateProvider())
        return create(key, modelClass.java, handle)
    }

    protected abstract fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T
}
