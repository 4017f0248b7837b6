// Stand-in for hilt-android's view model factories (DefaultViewModelFactories, HiltViewModelFactory;
// com.google.dagger:hilt-android, an AAR): an activity's or fragment's default factory builds
// @HiltViewModel classes from a fresh view model component with the SavedStateHandle, and leaves
// the others to the delegate.
package dagger.hilt.android.internal.lifecycle

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import javax.inject.Provider
import kotlin.reflect.KClass

object DefaultViewModelFactories {

    @EntryPoint
    interface ActivityEntryPoint {
        fun getHiltInternalFactoryFactory(): InternalFactoryFactory
    }

    @EntryPoint
    interface FragmentEntryPoint {
        fun getHiltInternalFactoryFactory(): InternalFactoryFactory
    }

    @JvmStatic
    fun getActivityFactory(activity: ComponentActivity, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        EntryPoints.get(activity, ActivityEntryPoint::class.java).getHiltInternalFactoryFactory().fromActivity(delegateFactory)

    @JvmStatic
    fun getFragmentFactory(fragment: Fragment, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        EntryPoints.get(fragment, FragmentEntryPoint::class.java).getHiltInternalFactoryFactory().fromActivity(delegateFactory)

    /** The keys of the @HiltViewModel classes and the builder of their component. */
    class InternalFactoryFactory(
        private val keySet: Map<Class<*>, Boolean>,
        private val viewModelComponentBuilder: ViewModelComponentBuilder,
    ) {
        fun fromActivity(delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
            HiltViewModelFactory(keySet, delegateFactory, viewModelComponentBuilder)
    }
}

class HiltViewModelFactory(
    private val hiltViewModelKeys: Map<Class<*>, Boolean>,
    private val delegateFactory: ViewModelProvider.Factory,
    private val viewModelComponentBuilder: ViewModelComponentBuilder,
) : ViewModelProvider.Factory {

    @EntryPoint
    interface ViewModelFactoriesEntryPoint {
        fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>>
    }

    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        if (!hiltViewModelKeys.containsKey(modelClass.java)) return delegateFactory.create(modelClass, extras)
        val lifecycle = RetainedLifecycleImpl()
        val component = viewModelComponentBuilder
            .savedStateHandle(extras.createSavedStateHandle())
            .viewModelLifecycle(lifecycle)
            .build()
        // Only the plain @HiltViewModel map is read here; hilt-android also looks in an assisted
        // map and builds assisted view models through the creation callback passed in the extras,
        // which this stub never does.
        val provider = EntryPoints.get(component, ViewModelFactoriesEntryPoint::class.java).getHiltViewModelMap()[modelClass.java]
            ?: error("Expected the @HiltViewModel-annotated class ${modelClass.java.name} to be available in the multi-binding of @HiltViewModelMap")
        val viewModel = provider.get()
        viewModel.addCloseable { lifecycle.dispatchOnCleared() }
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
