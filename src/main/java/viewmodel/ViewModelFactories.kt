package viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The factory of the owner's view models: its default factory, which a Hilt activity or fragment
 * sets up to build Hilt view models. Owners that are not HasDefaultViewModelProviderFactory get a
 * null factory.
 */
@Composable
fun provideViewModelFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory? =
    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
