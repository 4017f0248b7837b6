// Stand-in for savedstate-android's ViewTreeSavedStateRegistryOwner (an AAR; the desktop jar has no
// views): the owner set on a view is found from it and from every view below it.
@file:JvmName("ViewTreeSavedStateRegistryOwner")

package androidx.savedstate

import android.view.View
import java.util.WeakHashMap

private val savedStateRegistryOwners = WeakHashMap<View, SavedStateRegistryOwner>()

@JvmName("set")
fun View.setViewTreeSavedStateRegistryOwner(owner: SavedStateRegistryOwner?) {
    if (owner == null) savedStateRegistryOwners.remove(this) else savedStateRegistryOwners[this] = owner
}

@JvmName("get")
fun View.findViewTreeSavedStateRegistryOwner(): SavedStateRegistryOwner? {
    var view: View? = this
    while (view != null) {
        savedStateRegistryOwners[view]?.let { return it }
        view = view.parent as? View
    }
    return null
}
