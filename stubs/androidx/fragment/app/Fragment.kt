// Stand-in for androidx.fragment.app.Fragment (androidx.fragment:fragment, an AAR): a piece of an
// activity's screen with its own lifecycle, view lifecycle, view model store and saved state registry
// (served lifecycle/savedstate desktop jars). Its FragmentManager moves it through its states.
package androidx.fragment.app

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.toSavedState
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

open class Fragment() : ComponentCallbacks, LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner,
    HasDefaultViewModelProviderFactory, ActivityResultCaller {

    internal var state = INITIALIZING
    internal var host: FragmentActivity? = null
    internal var manager: FragmentManager? = null
    internal var child: FragmentManager? = null
    internal var containerId = 0
    internal var container: ViewGroup? = null
    internal var added = false
    internal var removing = false
    internal var hidden = false
    internal var detached = false
    internal var inBackStack = false
    private var store: ViewModelStore? = null
    private var lifecycleRegistry = LifecycleRegistry(this)
    private var savedStateRegistryController = SavedStateRegistryController.create(this)
    private var viewLifecycle: FragmentViewLifecycleOwner? = null
    private var nextLocalRequest = 0

    private var contentLayoutId = 0

    init {
        enableSavedStateHandles()
    }

    /** A fragment whose onCreateView inflates the given layout. */
    constructor(contentLayoutId: Int) : this() {
        this.contentLayoutId = contentLayoutId
    }

    var arguments: Bundle? = null

    var tag: String? = null
        internal set

    val id: Int get() = containerId

    var view: View? = null
        private set

    val activity: FragmentActivity? get() = host

    open val context: Context? get() = host

    val parentFragment: Fragment? get() = manager?.parent

    val parentFragmentManager: FragmentManager
        get() = manager ?: error("Fragment $this not associated with a fragment manager.")

    val childFragmentManager: FragmentManager
        get() = child ?: error("Fragment $this has not been attached yet.")

    val isAdded: Boolean get() = host != null && added

    val isHidden: Boolean get() = hidden

    val isDetached: Boolean get() = detached

    val isRemoving: Boolean get() = removing

    val isResumed: Boolean get() = state >= RESUMED

    val isVisible: Boolean get() = isAdded && !hidden && view?.windowToken != null && view?.visibility == View.VISIBLE

    val isStateSaved: Boolean get() = manager?.isStateSaved == true

    val resources: Resources get() = requireContext().resources

    val layoutInflater: LayoutInflater get() = onGetLayoutInflater(null)

    val viewLifecycleOwner: LifecycleOwner
        get() = viewLifecycle ?: error("Can't access the Fragment View's LifecycleOwner for $this when getView() is null")

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    override val viewModelStore: ViewModelStore
        get() {
            checkNotNull(manager) { "Can't access ViewModels from detached fragment" }
            return store ?: ViewModelStore().also { store = it }
        }

    override val savedStateRegistry: SavedStateRegistry get() = savedStateRegistryController.savedStateRegistry

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory by lazy {
        androidx.activity.DefaultViewModelFactory(requireActivity().application)
    }

    /**
     * The library also puts the application under APPLICATION_KEY; this stub sets only the two
     * owner keys and, when present, the arguments.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = MutableCreationExtras().apply {
            set(SAVED_STATE_REGISTRY_OWNER_KEY, this@Fragment)
            set(VIEW_MODEL_STORE_OWNER_KEY, this@Fragment)
            arguments?.let { set(DEFAULT_ARGS_KEY, it.toSavedState()) }
        }

    fun requireContext(): Context = context ?: error("Fragment $this not attached to a context.")

    fun requireActivity(): FragmentActivity = activity ?: error("Fragment $this not attached to an activity.")

    fun requireArguments(): Bundle = arguments ?: error("Fragment $this does not have any arguments.")

    /** Whether the host activity would show a rationale for the permission; false while detached. */
    fun shouldShowRequestPermissionRationale(permission: String): Boolean =
        activity?.shouldShowRequestPermissionRationale(permission) ?: false

    fun requireView(): View = view ?: error("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")

    fun requireParentFragment(): Fragment = parentFragment ?: error("Fragment $this is not a child Fragment.")

    fun getString(id: Int): String = resources.getString(id)

    fun getString(id: Int, vararg formatArgs: Any?): String = resources.getString(id, *formatArgs)

    fun getText(id: Int): CharSequence = resources.getText(id)

    fun startActivity(intent: Intent) = requireActivity().startActivity(intent)

    fun startActivity(intent: Intent, options: Bundle?) = requireActivity().startActivity(intent, options)

    /**
     * This stub calls the activity directly, so the result reaches the activity's
     * onActivityResult, not this fragment's as in the library.
     */
    fun startIntentSenderForResult(
        intent: android.content.IntentSender, requestCode: Int, fillInIntent: Intent?,
        flagsMask: Int, flagsValues: Int, extraFlags: Int, options: Bundle?,
    ) = requireActivity().startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options)

    override fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> {
        // The key uses the tag, or the class name when there is none, so two untagged fragments of
        // one class make the same keys; the library uses each fragment's own unique id.
        val key = "fragment_" + (tag ?: javaClass.name) + "_rq#" + nextLocalRequest++
        val holder = arrayOfNulls<ActivityResultLauncher<I>>(1)
        val register = { holder[0] = requireActivity().activityResultRegistry.register(key, this, contract, callback) }
        // The library throws when this is called after the fragment is created and registers
        // earlier calls at attach; this stub registers a created fragment at once and an earlier
        // one in performCreate.
        if (state >= CREATED) register() else pendingRegistrations += register
        return object : ActivityResultLauncher<I>() {
            override fun launch(input: I, options: ActivityOptionsCompat?) {
                (holder[0] ?: error("Fragment $this is attempting to registerForActivityResult after being created.")).launch(input, options)
            }

            override fun unregister() {
                holder[0]?.unregister()
            }

            override val contract: ActivityResultContract<I, *> get() = contract
        }
    }

    private val pendingRegistrations = ArrayList<() -> Unit>()

    open fun onAttach(context: Context) {
        host?.let { onAttach(it as Activity) }
    }

    @Deprecated("Use onAttach(Context)")
    open fun onAttach(activity: Activity) = Unit

    open fun onCreate(savedInstanceState: Bundle?) = Unit

    open fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        requireActivity().layoutInflater.cloneInContext(requireContext())

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (contentLayoutId != 0) inflater.inflate(contentLayoutId, container, false) else null

    open fun onViewCreated(view: View, savedInstanceState: Bundle?) = Unit

    open fun onViewStateRestored(savedInstanceState: Bundle?) = Unit

    open fun onStart() = Unit

    open fun onResume() = Unit

    open fun onSaveInstanceState(outState: Bundle) = Unit

    open fun onHiddenChanged(hidden: Boolean) = Unit

    open fun onPause() = Unit

    open fun onStop() = Unit

    open fun onDestroyView() = Unit

    open fun onDestroy() = Unit

    open fun onDetach() = Unit

    @Deprecated("Use registerForActivityResult")
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit

    override fun onConfigurationChanged(newConfig: Configuration) = Unit

    @Deprecated("Deprecated in the platform")
    override fun onLowMemory() = Unit

    // Steps of the state machine, called by the FragmentManager.

    internal fun performAttach(host: FragmentActivity, manager: FragmentManager) {
        this.host = host
        this.manager = manager
        child = FragmentManager(host, this).also { host.onBackPressedDispatcher.addCallback(this, it.backCallback) }
        onAttach(host as Context)
        state = ATTACHED
    }

    internal fun performCreate() {
        // Saved state is never restored here: the registry and onCreate always get null, where the
        // library passes the bundle saved before recreation.
        savedStateRegistryController.performRestore(null)
        onCreate(null)
        state = CREATED
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        pendingRegistrations.forEach { it() }
        pendingRegistrations.clear()
        child?.dispatchState(CREATED)
    }

    internal fun performCreateView() {
        val inflater = onGetLayoutInflater(null)
        val owner = FragmentViewLifecycleOwner()
        viewLifecycle = owner
        // As with onCreate, onCreateView, onViewCreated and onViewStateRestored always get a null
        // saved state in this stub.
        val created = onCreateView(inflater, container, null)
        if (created == null) {
            viewLifecycle = null
        } else {
            view = created
            created.setViewTreeLifecycleOwner(owner)
            created.setViewTreeViewModelStoreOwner(this)
            created.setViewTreeSavedStateRegistryOwner(this)
            if (created.parent == null) container?.addView(created)
            if (hidden) created.visibility = View.GONE
            onViewCreated(created, null)
            onViewStateRestored(null)
            owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        }
        state = VIEW_CREATED
        child?.dispatchState(VIEW_CREATED)
    }

    internal fun performStart() {
        onStart()
        state = STARTED
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        viewLifecycle?.registry?.handleLifecycleEvent(Lifecycle.Event.ON_START)
        child?.dispatchState(STARTED)
    }

    internal fun performResume() {
        onResume()
        state = RESUMED
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        viewLifecycle?.registry?.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        child?.dispatchState(RESUMED)
    }

    internal fun performPause() {
        child?.dispatchState(STARTED)
        viewLifecycle?.registry?.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        state = STARTED
        onPause()
    }

    internal fun performStop() {
        child?.dispatchState(VIEW_CREATED)
        viewLifecycle?.registry?.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        state = VIEW_CREATED
        onStop()
    }

    internal fun performDestroyView() {
        child?.dispatchState(CREATED)
        viewLifecycle?.registry?.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        state = CREATED
        onDestroyView()
        view?.let { (it.parent as? ViewGroup)?.removeView(it) }
        view = null
        viewLifecycle = null
    }

    internal fun performDestroy() {
        child?.dispatchState(INITIALIZING)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        state = ATTACHED
        onDestroy()
        if (!inBackStack && host?.isChangingConfigurations != true) store?.clear()
    }

    internal fun performDetach() {
        state = INITIALIZING
        onDetach()
        host = null
        child = null
        if (!inBackStack) {
            manager = null
            lifecycleRegistry = LifecycleRegistry(this)
            savedStateRegistryController = SavedStateRegistryController.create(this)
            enableSavedStateHandles()
            store = null
        }
    }

    private class FragmentViewLifecycleOwner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    override fun toString(): String = javaClass.simpleName + "{" + Integer.toHexString(System.identityHashCode(this)) +
        (if (containerId != 0) " id=0x" + Integer.toHexString(containerId) else "") + (tag?.let { " tag=$it" } ?: "") + "}"

    internal companion object {
        const val INITIALIZING = 0
        const val ATTACHED = 1
        const val CREATED = 2
        const val VIEW_CREATED = 3
        const val STARTED = 4
        const val RESUMED = 5
    }
}
