// Stand-in for hilt-android's component managers (dagger.hilt.android.internal.managers; com.google.dagger:hilt-android,
// an AAR): they build an activity's, a fragment's and the retained components from the application's
// component through entry points, keep the retained one in the activity's ViewModelStore, and hold
// the SavedStateHandle that the retained component's view models start from.
package dagger.hilt.android.internal.managers

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.reflect.KClass

/** The SavedStateHandle of an activity's retained component, made from the activity's creation extras on first use. */
class SavedStateHandleHolder internal constructor(private var extras: CreationExtras?) {
    private var handle: SavedStateHandle? = null

    fun getSavedStateHandle(): SavedStateHandle {
        handle?.let { return it }
        val source = checkNotNull(extras) { "The first access to SavedStateHandle should happen between super.onCreate() and super.onDestroy()" }
        return source.createSavedStateHandle().also {
            handle = it
            extras = null
        }
    }

    fun clear() {
        extras = null
    }

    fun setExtras(extras: CreationExtras) {
        if (handle == null) this.extras = extras
    }

    fun isInvalid(): Boolean = handle == null && extras == null
}

class ActivityRetainedComponentManager(private val activity: ComponentActivity) : GeneratedComponentManager<Any> {

    @EntryPoint
    @InstallIn(dagger.hilt.components.SingletonComponent::class)
    interface ActivityRetainedComponentBuilderEntryPoint {
        fun retainedComponentBuilder(): ActivityRetainedComponentBuilder
    }

    @EntryPoint
    interface ActivityRetainedLifecycleEntryPoint {
        fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle
    }

    internal class ActivityRetainedComponentViewModel(
        val component: ActivityRetainedComponent,
        val savedStateHandleHolder: SavedStateHandleHolder,
    ) : ViewModel() {
        override fun onCleared() {
            super.onCleared()
            val lifecycle = EntryPoints.get(component, ActivityRetainedLifecycleEntryPoint::class.java).getActivityRetainedLifecycle()
            (lifecycle as RetainedLifecycleImpl).dispatchOnCleared()
        }
    }

    private val viewModel: ActivityRetainedComponentViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
                val holder = SavedStateHandleHolder(extras)
                val component = EntryPoints.get(activity.application, ActivityRetainedComponentBuilderEntryPoint::class.java)
                    .retainedComponentBuilder()
                    .savedStateHandleHolder(holder)
                    .build()
                @Suppress("UNCHECKED_CAST")
                return ActivityRetainedComponentViewModel(component, holder) as T
            }
        }
        ViewModelProvider.create(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)[ActivityRetainedComponentViewModel::class]
    }

    override fun generatedComponent(): Any = viewModel.component

    fun getSavedStateHandleHolder(): SavedStateHandleHolder = viewModel.savedStateHandleHolder
}

/** Provides the ActivityRetainedLifecycle of a retained component (ActivityRetainedComponentManager.LifecycleModule). */
object ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory {
    @JvmStatic
    fun provideActivityRetainedLifecycle(): ActivityRetainedLifecycle = RetainedLifecycleImpl()
}

class ActivityComponentManager(private val activity: Activity) : GeneratedComponentManager<Any> {

    @EntryPoint
    interface ActivityComponentBuilderEntryPoint {
        fun activityComponentBuilder(): ActivityComponentBuilder
    }

    private val retainedComponentManager by lazy { ActivityRetainedComponentManager(activity as ComponentActivity) }

    private val component: Any by lazy {
        check(activity.application is GeneratedComponentManager<*>) {
            "Hilt Activity must be attached to an @HiltAndroidApp Application. " +
                if (activity.application == null) "Did you try to access it before onCreate()?" else "Found: " + activity.application.javaClass
        }
        EntryPoints.get(retainedComponentManager, ActivityComponentBuilderEntryPoint::class.java)
            .activityComponentBuilder()
            .activity(activity)
            .build()
    }

    override fun generatedComponent(): Any = component

    fun getSavedStateHandleHolder(): SavedStateHandleHolder = retainedComponentManager.getSavedStateHandleHolder()
}

class FragmentComponentManager(private val fragment: Fragment) : GeneratedComponentManager<Any> {

    @EntryPoint
    interface FragmentComponentBuilderEntryPoint {
        fun fragmentComponentBuilder(): FragmentComponentBuilder
    }

    private val component: Any by lazy {
        val host = checkNotNull(fragment.activity) { "Hilt Fragments must be attached before creating the component." }
        check(host is GeneratedComponentManager<*>) {
            "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: " + host.javaClass
        }
        EntryPoints.get(host, FragmentComponentBuilderEntryPoint::class.java)
            .fragmentComponentBuilder()
            .fragment(fragment)
            .build()
    }

    override fun generatedComponent(): Any = component

    /** A context that hands out layout inflaters bound to the fragment's context. */
    class FragmentContextWrapper internal constructor(base: Context, private val baseInflater: LayoutInflater?, val fragment: Fragment) :
        ContextWrapper(base) {
        /**
         * This wrapper keeps its fragment and inflaters for as long as it lives, while
         * hilt-android's wrapper watches the fragment's lifecycle and drops them on ON_DESTROY.
         */
        private var inflater: LayoutInflater? = null

        override fun getSystemService(name: String): Any? {
            if (name != LAYOUT_INFLATER_SERVICE) return baseContext.getSystemService(name)
            return inflater ?: (baseInflater ?: LayoutInflater.from(baseContext)).cloneInContext(this).also { inflater = it }
        }
    }

    companion object {
        @JvmStatic
        fun createContextWrapper(base: Context, fragment: Fragment): ContextWrapper = FragmentContextWrapper(base, null, fragment)

        @JvmStatic
        fun createContextWrapper(baseInflater: LayoutInflater, fragment: Fragment): ContextWrapper =
            FragmentContextWrapper(baseInflater.context, baseInflater, fragment)

        @JvmStatic
        fun findActivity(context: Context): Context {
            var c = context
            while (c is ContextWrapper && c !is Activity) c = c.baseContext
            return c
        }
    }
}

/** A broadcast receiver's component is the application's (hilt-android's BroadcastReceiverComponentManager). */
object BroadcastReceiverComponentManager {
    /**
     * An application that is not a GeneratedComponentManager fails here with a ClassCastException,
     * while hilt-android checks first and throws IllegalArgumentException naming the application's
     * class.
     */
    @JvmStatic
    fun generatedComponent(context: Context): Any =
        (context.applicationContext as GeneratedComponentManager<*>).generatedComponent()!!
}
