// Stand-in for lifecycle-runtime-android's ViewTreeLifecycleOwner and lifecycle-viewmodel-android's
// ViewTreeViewModelStoreOwner (AARs; the desktop jars have no views): the owner set on a view is
// found from it and from every view below it.
package androidx.lifecycle

import android.view.View
import java.util.WeakHashMap

private val lifecycleOwners = WeakHashMap<View, LifecycleOwner>()
private val viewModelStoreOwners = WeakHashMap<View, ViewModelStoreOwner>()

internal fun <T> View.findInTree(owners: Map<View, T>): T? {
    var view: View? = this
    while (view != null) {
        owners[view]?.let { return it }
        view = view.parent as? View
    }
    return null
}

fun View.setViewTreeLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    if (lifecycleOwner == null) lifecycleOwners.remove(this) else lifecycleOwners[this] = lifecycleOwner
}

fun View.findViewTreeLifecycleOwner(): LifecycleOwner? = findInTree(lifecycleOwners)

fun View.setViewTreeViewModelStoreOwner(viewModelStoreOwner: ViewModelStoreOwner?) {
    if (viewModelStoreOwner == null) viewModelStoreOwners.remove(this) else viewModelStoreOwners[this] = viewModelStoreOwner
}

fun View.findViewTreeViewModelStoreOwner(): ViewModelStoreOwner? = findInTree(viewModelStoreOwners)
