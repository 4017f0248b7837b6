package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

/**
 * Creates a lazily resolved view model of [viewModelClass]. Without a [factoryProducer] the fragment's
 * default view model provider factory is used.
 */
fun <VM : ViewModel> Fragment.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    extrasProducer: () -> CreationExtras,
    factoryProducer: (() -> ViewModelProvider.Factory)?
): Lazy<VM> {
    // The default factory is read inside the lambda, so only when the view model is first created,
    // not when this is called.
    val resolvedFactoryProducer = factoryProducer ?: { defaultViewModelProviderFactory }
    return ViewModelLazy(viewModelClass, storeProducer, resolvedFactoryProducer, extrasProducer)
}

/**
 * Returns the [ViewModelStoreOwner] held by [lazy]. If it has not been created yet, [lazy] will create it before extracting it.
 */
private fun <VM : ViewModelStoreOwner> extractViewModel(lazy: Lazy<VM>): VM = lazy.value

/**
 * The first call creates the view model; later calls return the same instance.
 */
fun <VM : ViewModelStoreOwner> getViewModel(lazy: Lazy<VM>): VM = extractViewModel(lazy)
