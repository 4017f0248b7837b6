// Stand-in for androidx.activity.compose (activity-compose, an AAR): setContent puts a ComposeView
// holding the content into the activity (Compose desktop draws it, see ComposeView), and the
// composition locals and launcher that content uses.
package androidx.activity.compose

import android.app.Activity
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.util.UUID

private val DefaultActivityContentLayoutParams =
    ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

fun ComponentActivity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    val existing = window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ComposeView
    if (existing != null) {
        existing.setParentCompositionContext(parent)
        existing.setContent(content)
        return
    }
    val view = ComposeView(this)
    view.setParentCompositionContext(parent)
    view.setContent(content)
    val decorView = window.decorView
    if (decorView.findViewTreeLifecycleOwner() == null) decorView.setViewTreeLifecycleOwner(this)
    if (decorView.findViewTreeViewModelStoreOwner() == null) decorView.setViewTreeViewModelStoreOwner(this)
    if (decorView.findViewTreeSavedStateRegistryOwner() == null) decorView.setViewTreeSavedStateRegistryOwner(this)
    setContentView(view, DefaultActivityContentLayoutParams)
}

object LocalOnBackPressedDispatcherOwner {
    private val LocalOwner = compositionLocalOf<OnBackPressedDispatcherOwner?> { null }

    /**
     * With nothing provided this gives null; the library's getter then also searches the lifecycle
     * owner and the composition's context for an owner.
     */
    val current: OnBackPressedDispatcherOwner?
        @Composable get() = LocalOwner.current

    infix fun provides(owner: OnBackPressedDispatcherOwner) = LocalOwner provides owner
}

object LocalActivityResultRegistryOwner {
    private val LocalOwner = compositionLocalOf<ActivityResultRegistryOwner?> { null }

    /**
     * With nothing provided this gives null, so rememberLauncherForActivityResult throws; the
     * library's getter first searches the composition's context for an owner.
     */
    val current: ActivityResultRegistryOwner?
        @Composable get() = LocalOwner.current

    infix fun provides(owner: ActivityResultRegistryOwner) = LocalOwner provides owner
}

@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ActivityResultLauncher<I> {
    val currentContract = rememberUpdatedState(contract)
    val currentOnResult = rememberUpdatedState(onResult)
    val key = rememberSaveable { UUID.randomUUID().toString() }
    val registry = checkNotNull(LocalActivityResultRegistryOwner.current) {
        "No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner"
    }.activityResultRegistry
    val holder = remember { arrayOfNulls<ActivityResultLauncher<I>>(1) }
    val launcher = remember {
        object : ActivityResultLauncher<I>() {
            override fun launch(input: I, options: ActivityOptionsCompat?) {
                holder[0]?.launch(input, options) ?: error("Launcher has not been initialized")
            }

            override fun unregister() = throw UnsupportedOperationException(
                "Registration is automatically handled by rememberLauncherForActivityResult"
            )

            override val contract: ActivityResultContract<I, *> get() = currentContract.value
        }
    }
    DisposableEffect(registry, key, contract) {
        holder[0] = registry.register(key, contract) { currentOnResult.value(it) }
        onDispose { holder[0]?.unregister() }
    }
    return launcher
}

/** Reports the activity fully drawn once the content has been composed. */
@Composable
fun ReportDrawn() {
    // Calls reportFullyDrawn directly, and only when LocalContext is itself an Activity; the
    // library reports through the activity's FullyDrawnReporter, where pending ReportDrawnWhen
    // conditions hold the report back.
    val activity = LocalContext.current as? Activity
    LaunchedEffect(activity) { activity?.reportFullyDrawn() }
}
