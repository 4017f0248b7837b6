// Stand-in for lifecycle-runtime-android's ViewTreeLifecycleOwner (an AAR; the desktop jar has no
// views): the owner set on a view is found from it and from every view below it.
@file:JvmName("ViewTreeLifecycleOwner")

package androidx.lifecycle

import android.view.View
import java.util.WeakHashMap

private val lifecycleOwners = WeakHashMap<View, LifecycleOwner>()

internal fun <T> View.findInTree(owners: Map<View, T>): T? {
    var view: View? = this
    while (view != null) {
        owners[view]?.let { return it }
        view = view.parent as? View
    }
    return null
}

@JvmName("set")
fun View.setViewTreeLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    if (lifecycleOwner == null) lifecycleOwners.remove(this) else lifecycleOwners[this] = lifecycleOwner
}

@JvmName("get")
fun View.findViewTreeLifecycleOwner(): LifecycleOwner? = findInTree(lifecycleOwners)
