// Stand-in for androidx.activity.ComponentActivity and viewModels (androidx.activity:activity, an AAR):
// an android.app.Activity that is a LifecycleOwner, ViewModelStoreOwner and SavedStateRegistryOwner
// (served lifecycle/savedstate desktop jars), with a back dispatcher, an activity result registry and
// context-available listeners. Its lifecycle follows the Activity callbacks that Robolectric drives.
package androidx.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.contextaware.ContextAware
import androidx.activity.contextaware.ContextAwareHelper
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.savedstate.SavedState
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.savedState

open class ComponentActivity : androidx.core.app.ComponentActivity, LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner,
    HasDefaultViewModelProviderFactory, OnBackPressedDispatcherOwner, ActivityResultRegistryOwner,
    ActivityResultCaller, ContextAware {

    private val lifecycleRegistry = LifecycleRegistry(this)
    private val savedStateRegistryController = SavedStateRegistryController.create(this)
    private val contextAwareHelper = ContextAwareHelper()
    private val store = ViewModelStore()
    private var nextLocalRequest = 0
    private var contentLayoutId = 0

    /** An activity whose onCreate sets the given layout as its content. */
    constructor() : super()

    constructor(contentLayoutId: Int) : this() {
        this.contentLayoutId = contentLayoutId
    }

    init {
        enableSavedStateHandles()
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    override val viewModelStore: ViewModelStore get() = store

    override val savedStateRegistry: SavedStateRegistry get() = savedStateRegistryController.savedStateRegistry

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory by lazy { DefaultViewModelFactory(application) }

    /**
     * Unlike the androidx class, these extras never set APPLICATION_KEY, so a factory that reads
     * the Application from the extras finds none.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = MutableCreationExtras().apply {
            set(SAVED_STATE_REGISTRY_OWNER_KEY, this@ComponentActivity)
            set(VIEW_MODEL_STORE_OWNER_KEY, this@ComponentActivity)
            intent?.extras?.let { set(DEFAULT_ARGS_KEY, it.toSavedState()) }
        }

    override val onBackPressedDispatcher: OnBackPressedDispatcher by lazy {
        OnBackPressedDispatcher { super.onBackPressed() }
    }

    override val activityResultRegistry: ActivityResultRegistry = object : ActivityResultRegistry() {
        override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
            val synchronous = contract.getSynchronousResult(this@ComponentActivity, input)
            if (synchronous != null) {
                // The result is dispatched at once, inside launch; the androidx class posts it to
                // the main looper, so it arrives later.
                dispatchResult(requestCode, synchronous.value)
                return
            }
            val intent = contract.createIntent(this@ComponentActivity, input)
            if (intent.action == ActivityResultContracts.ACTION_REQUEST_PERMISSIONS) {
                val permissions = intent.getStringArrayExtra(ActivityResultContracts.EXTRA_PERMISSIONS) ?: emptyArray()
                requestPermissions(permissions, requestCode)
            } else {
                startActivityForResult(intent, requestCode, options?.toBundle())
            }
        }
    }

    override fun peekAvailableContext() = contextAwareHelper.peekAvailableContext()

    override fun addOnContextAvailableListener(listener: OnContextAvailableListener) =
        contextAwareHelper.addOnContextAvailableListener(listener)

    override fun removeOnContextAvailableListener(listener: OnContextAvailableListener) =
        contextAwareHelper.removeOnContextAvailableListener(listener)

    override fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> =
        activityResultRegistry.register("activity_rq#" + nextLocalRequest++, this, contract, callback)

    override fun onCreate(savedInstanceState: Bundle?) {
        // This always restores from null and never saves, so the SavedStateRegistry starts empty
        // even after recreation; the androidx class restores from savedInstanceState and saves in
        // onSaveInstanceState.
        savedStateRegistryController.performRestore(null)
        contextAwareHelper.dispatchOnContextAvailable(this)
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        if (contentLayoutId != 0) setContentView(contentLayoutId)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        contextAwareHelper.clearAvailableContext()
        if (!isChangingConfigurations) store.clear()
        super.onDestroy()
    }

    @Deprecated("Use the OnBackPressedDispatcher")
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    @Deprecated("Use registerForActivityResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    @Deprecated("Use registerForActivityResult")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val data = Intent()
            .putExtra(ActivityResultContracts.EXTRA_PERMISSIONS, permissions)
            .putExtra(ActivityResultContracts.EXTRA_PERMISSION_GRANT_RESULTS, grantResults)
        if (!activityResultRegistry.dispatchResult(requestCode, RESULT_OK, data)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}

/**
 * The default factory of activities and fragments: calls the view model's constructor that takes a
 * SavedStateHandle (made from the creation extras), the Application and a SavedStateHandle, the
 * Application, or nothing.
 */
internal class DefaultViewModelFactory(private val application: android.app.Application?) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: kotlin.reflect.KClass<T>, extras: CreationExtras): T {
        val constructors = modelClass.java.constructors
        fun find(vararg types: Class<*>) = constructors.firstOrNull { it.parameterTypes.contentEquals(types) }
        val app = android.app.Application::class.java
        val handle = SavedStateHandle::class.java
        val instance = find(handle)?.newInstance(extras.createSavedStateHandle())
            ?: find(app, handle)?.newInstance(application, extras.createSavedStateHandle())
            ?: find(app)?.newInstance(application)
            ?: modelClass.java.getDeclaredConstructor().newInstance()
        @Suppress("UNCHECKED_CAST")
        return instance as T
    }
}

/** The extras of an intent or a fragment's arguments as the desktop SavedState that SavedStateHandle reads. */
fun Bundle.toSavedState(): SavedState =
    savedState(keySet().associateWith { @Suppress("DEPRECATION") get(it) })

inline fun <reified VM : ViewModel> ComponentActivity.viewModels(
    noinline extrasProducer: (() -> CreationExtras)? = null,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null,
): Lazy<VM> = ViewModelLazy(
    VM::class,
    { viewModelStore },
    factoryProducer ?: { defaultViewModelProviderFactory },
    { extrasProducer?.invoke() ?: defaultViewModelCreationExtras },
)
