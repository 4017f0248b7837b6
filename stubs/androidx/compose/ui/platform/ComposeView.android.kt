// Stand-in for ComposeView, AbstractComposeView and ViewCompositionStrategy (androidx.compose.ui:ui-android,
// an AAR). The view keeps its composable; Compose desktop draws it: HostedContent() provides the
// Android locals (context, configuration, view, the view tree's lifecycle, view model and saved state
// owners, back dispatcher, result registry) around Content(), for an ImageComposeScene or a Compose
// test host (renderToImage draws it with an ImageComposeScene).
package androidx.compose.ui.platform

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.unit.Density
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.savedstate.compose.LocalSavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import org.jetbrains.skia.Image

abstract class AbstractComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Kept but never read; the library composes under this parent.
     */
    private var parentContext: CompositionContext? = null
    private var strategy: ViewCompositionStrategy = ViewCompositionStrategy.Default
    /**
     * Null at first, so no strategy runs until one is set; the library installs the default one on
     * construction.
     */
    private var disposeStrategy: (() -> Unit)? = null

    /** Whether the content is composed: set by createComposition or on attaching to a window. */
    var hasComposition: Boolean = false
        private set

    @Composable
    abstract fun Content()

    /**
     * Always true and not overridden by ComposeView, so attaching marks a content-less view
     * composed; the library's ComposeView gives false until setContent.
     */
    protected open val shouldCreateCompositionOnAttachedToWindow: Boolean get() = true

    fun setParentCompositionContext(parent: CompositionContext?) {
        parentContext = parent
    }

    fun setViewCompositionStrategy(strategy: ViewCompositionStrategy) {
        disposeStrategy?.invoke()
        this.strategy = strategy
        disposeStrategy = strategy.installFor(this)
    }

    /**
     * Only sets the flag, as disposeComposition only clears it; the library composes Content()
     * into a child view.
     */
    fun createComposition() {
        hasComposition = true
    }

    fun disposeComposition() {
        hasComposition = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (shouldCreateCompositionOnAttachedToWindow) createComposition()
    }

    /**
     * Lays out nothing; the library lays its composed child over this view.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) = Unit

    /** Content() inside the Android locals of this view. */
    @Composable
    fun HostedContent() {
        val locals = ArrayList<ProvidedValue<*>>()
        locals += LocalContext provides context
        locals += LocalConfiguration provides context.resources.configuration
        locals += LocalView provides this
        findViewTreeLifecycleOwner()?.let { locals += LocalLifecycleOwner provides it }
        findViewTreeViewModelStoreOwner()?.let { locals += LocalViewModelStoreOwner provides it }
        findViewTreeSavedStateRegistryOwner()?.let { locals += LocalSavedStateRegistryOwner provides it }
        val activity = findActivity()
        (activity as? OnBackPressedDispatcherOwner)?.let { locals += LocalOnBackPressedDispatcherOwner provides it }
        (activity as? ActivityResultRegistryOwner)?.let { locals += LocalActivityResultRegistryOwner provides it }
        CompositionLocalProvider(*locals.toTypedArray()) {
            Content()
        }
    }

    /** Draws the content with Compose desktop into an image of the given size in pixels. */
    fun renderToImage(width: Int, height: Int): Image {
        val density = context.resources.displayMetrics.density
        val scene = ImageComposeScene(width, height, Density(density)) { HostedContent() }
        try {
            return scene.render()
        } finally {
            scene.close()
        }
    }

    private fun findActivity(): android.app.Activity? {
        var c: Context? = context
        while (c is android.content.ContextWrapper) {
            if (c is android.app.Activity) return c
            c = c.baseContext
        }
        return null
    }
}

class ComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private val content = mutableStateOf<(@Composable () -> Unit)?>(null)

    @Composable
    override fun Content() {
        content.value?.invoke()
    }

    fun setContent(content: @Composable () -> Unit) {
        this.content.value = content
        if (isAttachedToWindow) createComposition()
    }
}

/** When a ComposeView gives up its composition. */
fun interface ViewCompositionStrategy {
    /** Installs the strategy for the view; the returned function uninstalls it. */
    fun installFor(view: AbstractComposeView): () -> Unit

    object DisposeOnDetachedFromWindow : ViewCompositionStrategy {
        override fun installFor(view: AbstractComposeView): () -> Unit {
            val listener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = Unit
                override fun onViewDetachedFromWindow(v: View) = view.disposeComposition()
            }
            view.addOnAttachStateChangeListener(listener)
            return { view.removeOnAttachStateChangeListener(listener) }
        }
    }

    object DisposeOnDetachedFromWindowOrReleasedFromPool : ViewCompositionStrategy {
        /**
         * Acts only on detaching; the library does not dispose while the view sits in a pooling
         * container, and disposes when the pool releases it.
         */
        override fun installFor(view: AbstractComposeView) = DisposeOnDetachedFromWindow.installFor(view)
    }

    class DisposeOnLifecycleDestroyed(private val lifecycle: Lifecycle) : ViewCompositionStrategy {
        override fun installFor(view: AbstractComposeView): () -> Unit {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) view.disposeComposition()
            }
            // No check of the lifecycle's state; the library throws if it is already destroyed.
            lifecycle.addObserver(observer)
            return { lifecycle.removeObserver(observer) }
        }
    }

    object DisposeOnViewTreeLifecycleDestroyed : ViewCompositionStrategy {
        override fun installFor(view: AbstractComposeView): () -> Unit {
            var uninstall: (() -> Unit)? = null
            val install = {
                val owner = view.findViewTreeLifecycleOwner()
                    ?: error("View tree for $view has no ViewTreeLifecycleOwner")
                uninstall = DisposeOnLifecycleDestroyed(owner.lifecycle).installFor(view)
            }
            if (view.isAttachedToWindow) {
                install()
                return { uninstall?.invoke() }
            }
            val listener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    view.removeOnAttachStateChangeListener(this)
                    install()
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            }
            view.addOnAttachStateChangeListener(listener)
            return {
                view.removeOnAttachStateChangeListener(listener)
                uninstall?.invoke()
            }
        }
    }

    companion object {
        val Default: ViewCompositionStrategy get() = DisposeOnDetachedFromWindowOrReleasedFromPool
    }
}
