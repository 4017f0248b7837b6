// Stand-in for lifecycle-viewmodel-android's ViewTreeViewModelStoreOwner (an AAR; the desktop jar has
// no views): the owner set on a view is found from it and from every view below it.
@file:JvmName("ViewTreeViewModelStoreOwner")

package androidx.lifecycle

import android.view.View
import java.util.WeakHashMap

private val viewModelStoreOwners = WeakHashMap<View, ViewModelStoreOwner>()

@JvmName("set")
fun View.setViewTreeViewModelStoreOwner(viewModelStoreOwner: ViewModelStoreOwner?) {
    if (viewModelStoreOwner == null) viewModelStoreOwners.remove(this) else viewModelStoreOwners[this] = viewModelStoreOwner
}

@JvmName("get")
fun View.findViewTreeViewModelStoreOwner(): ViewModelStoreOwner? = findInTree(viewModelStoreOwners)
